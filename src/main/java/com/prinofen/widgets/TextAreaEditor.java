package com.prinofen.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyEditor;

/**
 * The custom editor of the property editors that take their value as lines of text.
 */
final class TextAreaEditor {

	private TextAreaEditor() {
	}

	/**
	 * The prompt above a text area holding the text; each edit that the editor takes as text
	 * becomes its value.
	 */
	static Component create(final PropertyEditor editor, String prompt, String text, int columns) {
		Panel p = new Panel(new BorderLayout());
		p.add(new Label(prompt), BorderLayout.NORTH);
		final TextArea area = new TextArea(text, 8, columns);
		area.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				try {
					editor.setAsText(area.getText());
				} catch (IllegalArgumentException x) {
					// not a value yet: the value stays
				}
			}
		});
		p.add(area, BorderLayout.CENTER);
		return p;
	}
}
