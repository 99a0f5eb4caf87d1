package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The face of ExtPushButtonGui: the released (off) and pressed (on) bitmaps, which the owner draws
 * into box, and the button's label, which paint draws centred over them.
 */
public class ExtButtonLight extends ExtLightBase implements Serializable {

	static final long serialVersionUID = 5157963127839640367L;

	private String offBitmap = "GreenButton05_Off.png";
	private String onBitmap = "GreenButton05_On.png";
	private String buttonLabel = "";
	private Color buttonForeground = Color.black;
	private Font buttonFont = new Font("SansSerif", Font.PLAIN, 12);

	public ExtButtonLight(Component owner) {
		super(owner);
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

	public void setButtonLabel(String s) {
		buttonLabel = s;
	}

	public String getButtonLabel() {
		return buttonLabel;
	}

	public void setButtonForeground(Color c) {
		buttonForeground = c;
	}

	public Color getButtonForeground() {
		return buttonForeground;
	}

	public void setButtonFont(Font f) {
		buttonFont = f;
	}

	public Font getButtonFont() {
		return buttonFont;
	}

	/**
	 * Room for the button's label.
	 */
	public Dimension getMinimumSize() {
		return wordsSize(new String[] { buttonLabel }, new Font[] { buttonFont });
	}

	public void paint(Graphics g) {
		paintWord(g, buttonLabel, buttonFont, buttonForeground);
	}
}
