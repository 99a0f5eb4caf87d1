package com.prinofen.widgets;

import java.io.Serializable;

/**
 * Hands the values read from the PLC to an input widget's read support (SelectorSupport,
 * SliderSupport), which moves the widget to them. Every value read is passed on, so a widget also
 * follows a change of its own range, and after a failed write goes back to what the PLC holds.
 */
public class InputSupport implements Serializable {

	static final long serialVersionUID = -3326471049183547615L;

	// the read support the values go to
	private InputSupportInterface owner;

	public InputSupport(InputSupportInterface owner) {
		this.owner = owner;
	}

	/**
	 * A value read from the PLC.
	 */
	public void input(Number n) {
		owner.receive(n);
	}

	/**
	 * The user is writing a value; the next value read shows what the PLC took.
	 */
	public void updateNotify() {
	}
}
