package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The display area of ExtMotorGui: value 0 shows the off state, 1 the on state and any other value
 * the default state, each with its word, font, colour and bitmap. The owner draws the bitmap into
 * box; paint draws the word.
 */
public class ExtMotorLight extends ExtStateLight implements Serializable {

	static final long serialVersionUID = -7260135784135519322L;

	private long value;
	private String defaultWord = "";
	private Font defaultFont = new Font("SansSerif", Font.PLAIN, 12);
	private Color defaultForeground = Color.black;
	/** The bitmap of any value but 0 and 1; the property keeps its spelling "DefautBitmap". */
	private String defautBitmap = "Motor_Default.png";

	public ExtMotorLight(Component owner) {
		super(owner, "Motor_Off.png", "Motor_On.png");
	}

	public void setValue(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	public void setDefaultWord(String s) {
		defaultWord = s;
	}

	public String getDefaultWord() {
		return defaultWord;
	}

	public void setDefaultFont(Font f) {
		defaultFont = f;
	}

	public Font getDefaultFont() {
		return defaultFont;
	}

	public void setDefaultForeground(Color c) {
		defaultForeground = c;
	}

	public Color getDefaultForeground() {
		return defaultForeground;
	}

	public void setDefautBitmap(String s) {
		defautBitmap = s;
	}

	public String getDefautBitmap() {
		return defautBitmap;
	}

	/**
	 * Room for the widest and tallest of the three words.
	 */
	public Dimension getMinimumSize() {
		return wordsSize(new String[] { getOffWord(), getOnWord(), defaultWord },
				new Font[] { getOffFont(), getOnFont(), defaultFont });
	}

	/**
	 * Draws the word of the value's state.
	 */
	public void paint(Graphics g) {
		if (value == 0)
			paintWord(g, getOffWord(), getOffFont(), getOffForeground());
		else if (value == 1)
			paintWord(g, getOnWord(), getOnFont(), getOnForeground());
		else
			paintWord(g, defaultWord, defaultFont, defaultForeground);
	}
}
