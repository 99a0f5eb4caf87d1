package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * The display area of a bitmap widget (ExtIndicatorLightGui, ExtValveGui, ExtPipeGui, ExtMotorGui,
 * ExtPushButtonGui): the owner draws the state's bitmap into box, then the light draws the state's
 * word over it. The light never fills its box, so the bitmap stays visible.
 */
abstract class ExtLightBase implements Serializable {

	static final long serialVersionUID = -4410283618236513385L;

	/** Smallest box, on each axis, whatever the words. */
	static final int MIN_SIZE = 10;

	/** The widget that owns this light: repainted by the subclasses that animate. */
	protected final Component owner;

	/** The area of the bitmap and the word, read by the owner's paint. */
	public Rectangle box = new Rectangle();

	ExtLightBase(Component owner) {
		this.owner = owner;
	}

	/**
	 * Sets the area of the light. The rectangle is copied, callers may reuse theirs.
	 */
	public void setBounds(Rectangle r) {
		box = new Rectangle(r);
	}

	/**
	 * The size that holds the widest and tallest of the words, at least MIN_SIZE each way. Measured
	 * with the toolkit, so it works before the owner is shown.
	 */
	static Dimension wordsSize(String[] words, Font[] fonts) {
		int width = MIN_SIZE;
		int height = MIN_SIZE;
		for (int i = 0; i < words.length; i++) {
			FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fonts[i]);
			width = Math.max(width, fm.stringWidth(words[i]));
			height = Math.max(height, fm.getHeight());
		}
		return new Dimension(width, height);
	}

	/**
	 * Draws word centred in box, clipped to it. A word wider than the box starts at its left edge.
	 */
	void paintWord(Graphics g, String word, Font font, Color color) {
		if (word != null && word.length() > 0)
			DisplayGui.paintText(g, box, 0, word, font, color);
	}
}
