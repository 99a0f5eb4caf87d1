package com.prinofen.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.io.Serializable;

/**
 * The display area of ExtIndicatorLightGui: its box and the lamp's state. The owner draws the
 * bitmap and the word itself.
 */
public class ExtLight extends ExtLightBase implements Serializable {

	static final long serialVersionUID = 3306126254791905172L;

	/** The state as read, before any inversion. */
	private boolean value;

	public ExtLight(Component owner) {
		super(owner);
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}

	public Dimension getMinimumSize() {
		return new Dimension(MIN_SIZE, MIN_SIZE);
	}
}
