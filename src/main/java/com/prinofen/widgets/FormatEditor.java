package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Property editor of DIndicator's format: the int value DIndicatorGui.DEC_FORMAT, HEX_FORMAT,
 * BIN_FORMAT, TIME_FORMAT or ASCII_FORMAT, offered as its name in the configured language.
 */
public class FormatEditor extends PropertyEditorSupport {

	/** Text keys of the formats, indexed by format value. */
	private static final String[] KEYS = { "FMT_DEC", "FMT_HEX", "FMT_BIN", "FMT_TIME", "FMT_ASCII" };

	public FormatEditor() {
		super();
	}

	public String[] getTags() {
		String[] tags = new String[KEYS.length];
		for (int i = 0; i < KEYS.length; i++)
			tags[i] = BeanBoxStrings.getString(KEYS[i]);
		return tags;
	}

	/** The name of the format; a value with no name gives its number. */
	public String getAsText() {
		int format = ((Integer) getValue()).intValue();
		if (format >= 0 && format < KEYS.length)
			return BeanBoxStrings.getString(KEYS[format]);
		return String.valueOf(format);
	}

	/** Sets the format named text; a text that names none throws IllegalArgumentException. */
	public void setAsText(String text) {
		String[] tags = getTags();
		for (int i = 0; i < tags.length; i++) {
			if (tags[i].equals(text)) {
				setValue(new Integer(i));
				return;
			}
		}
		throw new IllegalArgumentException(text);
	}

	public String getJavaInitializationString() {
		return String.valueOf(getValue());
	}
}
