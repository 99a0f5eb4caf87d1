// Stand-in for the host's property sheet text field (com.prinofen.gde): shows the value of its
// editor as text, and hands the text entered (Enter, or leaving the field) to the editor.
package com.prinofen.gde;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class PropertyText extends TextField implements PropertyChangeListener {
    private final PropertyEditor editor;

    public PropertyText(PropertyEditor editor) {
        super(10);
        this.editor = editor;
        showValue();
        editor.addPropertyChangeListener(this);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { enter(); }
        });
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { enter(); }
        });
    }

    /** The editor's value changed: show it. */
    public void propertyChange(PropertyChangeEvent e) {
        showValue();
    }

    // Text the editor rejects is replaced by its value.
    private void enter() {
        try {
            editor.setAsText(getText());
        } catch (IllegalArgumentException e) {
            showValue();
        }
    }

    private void showValue() {
        String text = editor.getAsText();
        setText(text != null ? text : "");
    }
}
