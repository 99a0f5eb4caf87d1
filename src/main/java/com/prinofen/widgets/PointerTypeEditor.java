package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Property editor of the meters' pointerType: the int value ExtMeterGui.NEEDLE_POINTER,
 * ARROW_POINTER or HAND_POINTER (the types of CircularIndicator), offered as its name in the
 * configured language.
 */
public class PointerTypeEditor extends PropertyEditorSupport {

	/** Text keys of the pointer types, indexed by type value. */
	private static final String[] KEYS = { "NEEDLE_PTR", "ARROW_PTR", "HAND_PTR" };

	public PointerTypeEditor() {
		super();
	}

	public String[] getTags() {
		String[] tags = new String[KEYS.length];
		for (int i = 0; i < KEYS.length; i++)
			tags[i] = BeanBoxStrings.getString(KEYS[i]);
		return tags;
	}

	/** The name of the pointer type; a value with no name gives its number. */
	public String getAsText() {
		int type = ((Integer) getValue()).intValue();
		if (type >= 0 && type < KEYS.length)
			return BeanBoxStrings.getString(KEYS[type]);
		return String.valueOf(type);
	}

	/** Sets the pointer type named text; a text that names none throws IllegalArgumentException. */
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
