package com.prinofen.widgets;

import java.awt.Component;
import java.io.Serializable;

/**
 * A display area with an off and an on bitmap, which the owner draws into box.
 */
abstract class ExtBitmapLight extends ExtLightBase implements Serializable {

	static final long serialVersionUID = -2286813946359000151L;

	private String offBitmap;
	private String onBitmap;

	ExtBitmapLight(Component owner, String offBitmap, String onBitmap) {
		super(owner);
		this.offBitmap = offBitmap;
		this.onBitmap = onBitmap;
	}

	public void setOffBitmap(String s) {
		offBitmap = s;
	}

	public String getOffBitmap() {
		return offBitmap;
	}

	public void setOnBitmap(String s) {
		onBitmap = s;
	}

	public String getOnBitmap() {
		return onBitmap;
	}
}
