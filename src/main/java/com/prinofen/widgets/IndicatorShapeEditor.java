package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Property editor of IndicatorLight's shape: the int value IndicatorLightGui.RECT_LIGHT,
 * RNDRECT_LIGHT, OVAL_LIGHT or CIRCLE_LIGHT, offered as its name in the configured language.
 */
public class IndicatorShapeEditor extends PropertyEditorSupport {

	/** Text keys of the shapes, indexed by shape value. */
	private static final String[] KEYS = { "RECT_LIGHT", "RNDRECT_LIGHT", "OVAL_LIGHT", "CIRCLE_LIGHT" };

	public IndicatorShapeEditor() {
		super();
	}

	public String[] getTags() {
		String[] tags = new String[KEYS.length];
		for (int i = 0; i < KEYS.length; i++)
			tags[i] = BeanBoxStrings.getString(KEYS[i]);
		return tags;
	}

	/** The name of the shape; a value with no name gives its number. */
	public String getAsText() {
		int shape = ((Integer) getValue()).intValue();
		if (shape >= 0 && shape < KEYS.length)
			return BeanBoxStrings.getString(KEYS[shape]);
		return String.valueOf(shape);
	}

	/** Sets the shape named text; a text that names none throws IllegalArgumentException. */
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
