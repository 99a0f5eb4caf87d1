package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * A text label drawn by its owner widget: the text is centred in its bounds.
 */
public class HLabel implements Serializable {

	static final long serialVersionUID = 4127306891475530962L;

	private String text = "";
	private Color foreground = Color.black;
	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private Rectangle bounds = new Rectangle();

	public HLabel() {
	}

	public void setText(String s) {
		text = s;
	}

	public String getText() {
		return text;
	}

	public void setForeground(Color c) {
		foreground = c;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setFont(Font f) {
		font = f;
	}

	public Font getFont() {
		return font;
	}

	/**
	 * Sets the area of the label. The rectangle is copied, callers may reuse theirs.
	 */
	public void setBounds(Rectangle r) {
		bounds = new Rectangle(r);
	}

	/**
	 * Text width by font height, measured with the toolkit so it works before setBounds.
	 */
	public Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return new Dimension(fm.stringWidth(text), fm.getHeight());
	}

	/**
	 * Draws the text centred in the bounds.
	 */
	public void paint(Graphics g) {
		g.setFont(font);
		g.setColor(foreground);
		FontMetrics fm = g.getFontMetrics(font);
		int x = bounds.x + (bounds.width - fm.stringWidth(text)) / 2;
		int y = bounds.y + (bounds.height - fm.getHeight()) / 2 + fm.getAscent();
		g.drawString(text, x, y);
	}
}
