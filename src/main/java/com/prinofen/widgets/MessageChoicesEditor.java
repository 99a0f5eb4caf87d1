package com.prinofen.widgets;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * Property editor of a Choices value (the "choices" of MIndicator and GenericImage): one
 * "value:text" entry a line, e.g. "0:Stopped" or "1:Pump.png : images". The value is the number
 * before the first colon; the text, trimmed, is all that follows it. Blank lines are skipped.
 * The custom editor is a text area under the prompt ENTER_MESSAGES_PROMPT.
 */
public class MessageChoicesEditor extends PropertyEditorSupport {

	public MessageChoicesEditor() {
	}

	/**
	 * The entries, one "value:text" a line; "" for no value.
	 */
	public String getAsText() {
		Choices choices = (Choices) getValue();
		if (choices == null)
			return "";
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < choices.values.length; i++) {
			if (i > 0)
				text.append('\n');
			text.append(choices.values[i]).append(':').append(choices.labels[i]);
		}
		return text.toString();
	}

	/**
	 * Sets the value to the Choices of the entries, in their order.
	 * 
	 * @throws IllegalArgumentException naming the line that has no colon or no whole number before
	 *             it; the value is then left as it was
	 */
	public void setAsText(String text) throws IllegalArgumentException {
		String[] lines = text.split("\r\n|\r|\n");
		int count = 0;
		long[] values = new long[lines.length];
		String[] labels = new String[lines.length];
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() == 0)
				continue;
			int colon = line.indexOf(':');
			if (colon < 0)
				throw new IllegalArgumentException("No \"value:text\" on line " + (i + 1) + ": " + line);
			try {
				values[count] = Long.parseLong(line.substring(0, colon).trim());
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("No whole number before ':' on line " + (i + 1) + ": " + line);
			}
			labels[count] = line.substring(colon + 1).trim();
			count++;
		}
		long[] v = new long[count];
		String[] l = new String[count];
		System.arraycopy(values, 0, v, 0, count);
		System.arraycopy(labels, 0, l, 0, count);
		setValue(new Choices(v, l));
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * The prompt above a text area holding the entries. Each edit that reads as entries sets the
	 * value; an edit that does not (a line being typed) leaves the value as it was.
	 */
	public Component getCustomEditor() {
		return TextAreaEditor.create(this, BeanBoxStrings.getString("ENTER_MESSAGES_PROMPT"), getAsText(), 30);
	}
}
