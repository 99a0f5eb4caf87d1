package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Base of the property editors of an int property whose values 0, 1, ... are offered by name: the
 * name of value i is the text of keys[i] in the configured language (BeanBoxStrings).
 */
abstract class KeyTagEditor extends PropertyEditorSupport {

	/** Text keys of the names, indexed by value. */
	private final String[] keys;

	/** The value starts at 0, the first name, as a property sheet shows the editor before its bean. */
	KeyTagEditor(String[] keys) {
		super();
		this.keys = keys;
		setValue(new Integer(0));
	}

	public String[] getTags() {
		String[] tags = new String[keys.length];
		for (int i = 0; i < keys.length; i++)
			tags[i] = BeanBoxStrings.getString(keys[i]);
		return tags;
	}

	/** The name of the value; a value with no name gives its number. */
	public String getAsText() {
		int value = ((Integer) getValue()).intValue();
		if (value >= 0 && value < keys.length)
			return BeanBoxStrings.getString(keys[value]);
		return String.valueOf(value);
	}

	/** Sets the value named text; a text that names none throws IllegalArgumentException. */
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
}
