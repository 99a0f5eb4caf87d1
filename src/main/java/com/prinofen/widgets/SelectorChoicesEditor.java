package com.prinofen.widgets;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Property editor of the choices of a selector (a Choices). As text, each choice is one line: its
 * value (a whole number), then its label after the first blank, e.g. "0 Off". A line with a value
 * only takes the value as its label; blank lines are skipped. The custom editor is a text area
 * under the prompt ENTER_CHOICES_PROMPT.
 */
public class SelectorChoicesEditor extends PropertyEditorSupport {

	public SelectorChoicesEditor() {
		setValue(new Choices(new long[0], new String[0]));
	}

	public String getAsText() {
		Choices c = (Choices) getValue();
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < c.values.length; i++) {
			if (i > 0)
				b.append('\n');
			b.append(c.values[i]).append(' ').append(c.labels[i]);
		}
		return b.toString();
	}

	/**
	 * @throws IllegalArgumentException when a line does not start with a whole number
	 */
	public void setAsText(String text) {
		Vector values = new Vector();
		Vector labels = new Vector();
		StringTokenizer lines = new StringTokenizer(text, "\r\n");
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken().trim();
			if (line.length() == 0)
				continue;
			int blank = line.indexOf(' ');
			if (blank < 0)
				blank = line.indexOf('\t');
			String value = blank < 0 ? line : line.substring(0, blank);
			try {
				values.addElement(Long.valueOf(value));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(line);
			}
			labels.addElement(blank < 0 ? value : line.substring(blank + 1).trim());
		}
		long[] v = new long[values.size()];
		String[] l = new String[labels.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = ((Long) values.elementAt(i)).longValue();
			l[i] = (String) labels.elementAt(i);
		}
		setValue(new Choices(v, l));
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * The prompt above a text area holding the choices, one per line; each edit that reads as
	 * choices becomes the value.
	 */
	public Component getCustomEditor() {
		return TextAreaEditor.create(this, BeanBoxStrings.getString("ENTER_CHOICES_PROMPT"), getAsText(), 30);
	}
}
