// Stand-in for the host's property sheet selector (com.prinofen.gde): offers the tags of its
// editor, shows the one of its value, and hands the one picked to the editor.
package com.prinofen.gde;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class PropertySelector extends Choice implements PropertyChangeListener {
    private final PropertyEditor editor;

    public PropertySelector(PropertyEditor editor) {
        this.editor = editor;
        String[] tags = editor.getTags();
        for (int i = 0; i < tags.length; i++)
            add(tags[i]);
        showValue();
        editor.addPropertyChangeListener(this);
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) { PropertySelector.this.editor.setAsText(getSelectedItem()); }
        });
    }

    /** The editor's value changed: select it. */
    public void propertyChange(PropertyChangeEvent e) {
        showValue();
    }

    private void showValue() {
        select(editor.getAsText());
    }
}
