package com.prinofen.widgets;

/**
 * Property editor of IndicatorLight's shape: the int value IndicatorLightGui.RECT_LIGHT,
 * RNDRECT_LIGHT, OVAL_LIGHT or CIRCLE_LIGHT, offered as its name in the configured language.
 */
public class IndicatorShapeEditor extends KeyTagEditor {

	public IndicatorShapeEditor() {
		super(new String[] { "RECT_LIGHT", "RNDRECT_LIGHT", "OVAL_LIGHT", "CIRCLE_LIGHT" });
	}
}
