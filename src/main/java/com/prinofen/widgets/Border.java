package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A raised frame drawn by its owner widget, width pixels thick inside its bounds.
 */
public class Border implements Serializable {

	static final long serialVersionUID = -2630498314795108457L;

	private Color color = Color.lightGray;
	private int width = 4;
	private Rectangle bounds = new Rectangle();

	public Border() {
	}

	public void setColor(Color c) {
		color = c;
	}

	public Color getColor() {
		return color;
	}

	public void setWidth(int w) {
		width = w;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Sets the outer edge of the frame. The rectangle is copied.
	 */
	public void setBounds(Rectangle r) {
		bounds = new Rectangle(r);
	}

	/**
	 * The total inset on each axis: width on both sides. Width 0 gives (0,0).
	 */
	public Dimension getMinimumSize() {
		return new Dimension(2 * width, 2 * width);
	}

	/**
	 * Draws width nested 3-D rectangles from the outer edge inwards. Width 0 draws nothing.
	 */
	public void paint(Graphics g) {
		g.setColor(color);
		for (int i = 0; i < width; i++)
			g.draw3DRect(bounds.x + i, bounds.y + i,
					bounds.width - 1 - 2 * i, bounds.height - 1 - 2 * i, true);
	}
}
