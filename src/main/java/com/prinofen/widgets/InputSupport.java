package com.prinofen.widgets;

import java.io.Serializable;

/**
 * Hands the values read from the PLC to an input widget's read support, so that user input and
 * PLC values do not fight.
 *
 * A value is passed on only when it differs from the last one passed on: the periodic reads of an
 * unchanged variable do not reset the widget again and again while the user works it. When the
 * user writes (updateNotify) the last value is forgotten, so the next value read is passed on even
 * if it is unchanged: when the write failed, the widget goes back to what the PLC holds.
 */
public class InputSupport implements Serializable {

	static final long serialVersionUID = -3326471049183547615L;

	// the read support the values go to
	private InputSupportInterface owner;

	// the last value passed on; transient, so a deserialized widget takes the next value read
	private transient Number lastValue;

	public InputSupport(InputSupportInterface owner) {
		this.owner = owner;
	}

	/**
	 * A value read from the PLC.
	 */
	public void input(Number n) {
		if (n.equals(lastValue))
			return;
		lastValue = n;
		owner.receive(n);
	}

	/**
	 * The user is writing a value: the next value read is passed on whatever it is.
	 */
	public void updateNotify() {
		lastValue = null;
	}
}
