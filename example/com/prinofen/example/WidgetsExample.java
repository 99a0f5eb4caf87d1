package com.prinofen.example;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarLookup;
import com.prinofen.widgets.ExtDisplayLink;
import com.prinofen.widgets.LiveText;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The host's part, and no more: a display panel holding the widgets, a connection to the stand-in
 * PLC with the variables the widgets use, each bean built, its properties set and connected.
 */
public class WidgetsExample {
    public final CommBean comm = new CommBean();
    public final GdeTopPanel panel = new GdeTopPanel();
    private final VarLookup plc = comm.getVarLookup();

    public WidgetsExample() {
        addTextWidgets();
        Component[] beans = panel.getComponents();
        for (int i = 0; i < beans.length; i++) {
            if (beans[i] instanceof GraphicalObject) {
                ((GraphicalObject) beans[i]).serverChanged(new ServerChangeEvent(comm));
                ((GraphicalObject) beans[i]).enableUserInput();
            }
        }
    }

    /** The bean of this name on the panel. */
    public Component bean(String name) {
        Component[] beans = panel.getComponents();
        for (int i = 0; i < beans.length; i++)
            if (name.equals(beans[i].getName()))
                return beans[i];
        throw new IllegalArgumentException(name);
    }

    private void add(String name, Component bean) {
        bean.setName(name);
        panel.add(bean);
    }

    private void addTextWidgets() {
        // "Pump 1" packed two characters a word, high byte first
        plc.define("%MW100", DT.INT).setValues(new Number[] { new Short((short) 0x5075), new Short((short) 0x6D70), new Short((short) 0x2031) });
        LiveText text = new LiveText();
        text.setMaxLength((short) 12);
        text.setAddress("%MW100");
        add("liveText", text);

        ExtDisplayLink link = new ExtDisplayLink();
        link.setLabel("Overview");
        link.setLink("Overview");
        add("displayLink", link);
    }

    public static void main(String[] args) {
        final WidgetsExample example = new WidgetsExample();
        Frame frame = new Frame("HMI widgets");
        frame.add(example.panel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                example.comm.stop();
                System.exit(0);
            }
        });
        frame.setSize(900, 650);
        frame.setVisible(true);
        example.comm.start();
    }
}
