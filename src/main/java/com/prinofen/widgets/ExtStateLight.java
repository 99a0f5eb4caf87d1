package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.Serializable;

/**
 * The off and on states of a bitmap widget's display area (valve, pipe, motor): for each, the
 * word, its font and colour, and the bitmap the owner draws.
 */
abstract class ExtStateLight extends ExtLightBase implements Serializable {

	static final long serialVersionUID = 8830471658416390757L;

	private String offWord = "";
	private String onWord = "";
	private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
	private Font onFont = new Font("SansSerif", Font.PLAIN, 12);
	private Color offForeground = Color.black;
	private Color onForeground = Color.black;
	private String offBitmap;
	private String onBitmap;

	ExtStateLight(Component owner, String offBitmap, String onBitmap) {
		super(owner);
		this.offBitmap = offBitmap;
		this.onBitmap = onBitmap;
	}

	public void setOffWord(String s) {
		offWord = s;
	}

	public String getOffWord() {
		return offWord;
	}

	public void setOnWord(String s) {
		onWord = s;
	}

	public String getOnWord() {
		return onWord;
	}

	public void setOffFont(Font f) {
		offFont = f;
	}

	public Font getOffFont() {
		return offFont;
	}

	public void setOnFont(Font f) {
		onFont = f;
	}

	public Font getOnFont() {
		return onFont;
	}

	public void setOffForeground(Color c) {
		offForeground = c;
	}

	public Color getOffForeground() {
		return offForeground;
	}

	public void setOnForeground(Color c) {
		onForeground = c;
	}

	public Color getOnForeground() {
		return onForeground;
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
