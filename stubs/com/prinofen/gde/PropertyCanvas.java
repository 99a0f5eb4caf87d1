// Stand-in for the host's property sheet view of a value its editor draws (com.prinofen.gde): a
// colour or a font. A click opens the editor's own editor in a dialog of the frame given to init.
package com.prinofen.gde;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;

public class PropertyCanvas extends Canvas {
    private final PropertyEditor editor;
    private Frame owner;
    private String caption = "";

    public PropertyCanvas(PropertyEditor editor) {
        this.editor = editor;
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) { edit(); }
        });
    }

    /** The frame that owns the editing dialog, and the dialog's title. */
    public void init(Frame owner, Container parent, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    public Dimension getPreferredSize() {
        return new Dimension(100, 20);
    }

    public void paint(Graphics g) {
        Rectangle box = new Rectangle(2, 2, getWidth() - 4, getHeight() - 4);
        if (editor.isPaintable()) {
            editor.paintValue(g, box);
        } else {
            String text = editor.getAsText();
            g.drawString(text != null ? text : "", box.x, box.y + g.getFontMetrics().getAscent());
        }
    }

    private void edit() {
        if (owner == null || !editor.supportsCustomEditor())
            return;
        final Dialog dialog = new Dialog(owner, caption, true);
        dialog.add(editor.getCustomEditor());
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { dialog.dispose(); }
        });
        dialog.pack();
        dialog.setVisible(true);
        repaint();
    }
}
