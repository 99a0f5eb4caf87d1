package com.prinofen.widgets;

/**
 * A slider widget as SliderSupport sees it.
 */
public interface SliderSupportInterface {
	/**
	 * Moves the slider to the position of this PLC value, without writing it back to the PLC.
	 */
	void slide(float plcValue);
}
