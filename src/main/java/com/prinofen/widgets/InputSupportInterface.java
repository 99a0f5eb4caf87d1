package com.prinofen.widgets;

/**
 * The side of a read support that InputSupport hands PLC values to.
 */
public interface InputSupportInterface {
	/**
	 * A value read from the PLC, to be shown by the widget.
	 */
	void receive(Number value);

	/**
	 * The user is about to write a value to the PLC.
	 */
	void updateNotify();
}
