package com.prinofen.example;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarLookup;
import com.prinofen.widgets.Chart;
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
        addChart();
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

    /** The PLC variables the chart's pens 0, 1 and 2 follow; they may be ones other widgets write. */
    private static final String[] PEN_ADDRESSES = { "%MW600", "%MW601", "%MW602" };

    private void addChart() {
        // A pen's variable that another widget writes is defined already: it is kept as it is.
        int[] start = { 250, 60, 30 };
        for (int i = 0; i < PEN_ADDRESSES.length; i++)
            if (plc.get(PEN_ADDRESSES[i]) == null)
                plc.define(PEN_ADDRESSES[i], DT.INT).setValue(new Short((short) start[i]));
        Chart chart = new Chart();
        chart.setLabel("Trends");
        chart.setUpdateInterval(0.5f);
        chart.setAddress(0, PEN_ADDRESSES[0]);
        chart.setMaxValue(0, 1000);
        chart.setPenLabel(0, "Flow");
        chart.setAddress(1, PEN_ADDRESSES[1]);
        chart.setPenLabel(1, "Level");
        chart.setAddress(2, PEN_ADDRESSES[2]);
        chart.setPenLabel(2, "Speed");
        add("chart", chart);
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
