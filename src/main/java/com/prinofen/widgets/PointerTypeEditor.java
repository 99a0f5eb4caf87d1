package com.prinofen.widgets;

/**
 * Property editor of the meters' pointerType: the int value ExtMeterGui.NEEDLE_POINTER,
 * ARROW_POINTER or HAND_POINTER (the types of CircularIndicator), offered as its name in the
 * configured language.
 */
public class PointerTypeEditor extends KeyTagEditor {

	public PointerTypeEditor() {
		super(new String[] { "NEEDLE_PTR", "ARROW_PTR", "HAND_PTR" });
	}
}
