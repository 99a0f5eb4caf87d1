package com.prinofen.widgets;

import java.awt.Component;
import java.io.Serializable;

/**
 * The display area of ExtValveGui: a closed and an open valve bitmap with their words.
 */
public class ExtValveLight extends ExtOnOffLight implements Serializable {

	static final long serialVersionUID = 2717870096011985325L;

	public ExtValveLight(Component owner) {
		super(owner, "VAN_HB1_Off.png", "VAN_HB1_On.png");
	}
}
