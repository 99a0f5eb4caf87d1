package com.prinofen.widgets;

/**
 * Property editor of the values a push button writes after its reset delay (a Number[]): as
 * ValuesEditor, but empty text is allowed and means no reset write (an empty array).
 */
public class ResetValuesEditor extends ValuesEditor {

	public ResetValuesEditor() {
		setValue(new Number[0]);
	}

	public void setAsText(String text) {
		if (text.trim().length() == 0)
			setValue(new Number[0]);
		else
			super.setAsText(text);
	}
}
