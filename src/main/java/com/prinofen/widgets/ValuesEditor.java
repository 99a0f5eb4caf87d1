package com.prinofen.widgets;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Property editor of the values a push button writes (a Number[]). As text the values are
 * separated by line breaks, blanks or commas; getAsText gives them on one line, separated by ", ".
 * A whole number becomes a Long, any other number a Float. The custom editor is a text area under
 * the prompt ENTER_VALS_PROMPT, holding the values one per line.
 */
public class ValuesEditor extends PropertyEditorSupport {

	public ValuesEditor() {
		setValue(new Number[] { new Long(0) });
	}

	public String getAsText() {
		return getText(", ");
	}

	// the values with this separator between them
	private String getText(String separator) {
		Number[] v = (Number[]) getValue();
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < v.length; i++) {
			if (i > 0)
				b.append(separator);
			b.append(v[i]);
		}
		return b.toString();
	}

	/**
	 * @throws IllegalArgumentException when the text holds no value or something not a number
	 */
	public void setAsText(String text) {
		StringTokenizer t = new StringTokenizer(text, " \t\r\n,");
		Number[] v = new Number[t.countTokens()];
		if (v.length == 0)
			throw new IllegalArgumentException(text);
		for (int i = 0; i < v.length; i++) {
			String s = t.nextToken();
			try {
				try {
					v[i] = Long.valueOf(s);
				} catch (NumberFormatException e) {
					v[i] = Float.valueOf(s);
				}
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(s);
			}
		}
		setValue(v);
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * The prompt above a text area holding the values, one per line; each edit that reads as
	 * values becomes the value.
	 */
	public Component getCustomEditor() {
		return TextAreaEditor.create(this, BeanBoxStrings.getString("ENTER_VALS_PROMPT"), getText("\n"), 20);
	}
}
