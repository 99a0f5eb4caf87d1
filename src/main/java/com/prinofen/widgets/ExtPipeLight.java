package com.prinofen.widgets;

import java.awt.Component;
import java.io.Serializable;

/**
 * The display area of ExtPipeGui: an empty and a flowing pipe bitmap with their words.
 */
public class ExtPipeLight extends ExtOnOffLight implements Serializable {

	static final long serialVersionUID = -6215364580473001797L;

	public ExtPipeLight(Component owner) {
		super(owner, "PIPE_L_Off.png", "PIPE_L_On.png");
	}
}
