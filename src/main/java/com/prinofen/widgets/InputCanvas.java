package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * What the drawing classes of the selectors and sliders share: the widget's own area above a
 * label, all in a border (DisplayGui). InputPanel is the same for the input widgets that are
 * Panels.
 */
abstract class InputCanvas extends DisplayGui {

	static final long serialVersionUID = -6417476161487834843L;

	// the track of the linear sliders and selectors: the length of the thumb along it, its
	// breadth, and the width of the groove the thumb moves in
	static final int THUMB_LENGTH = 12;
	static final int TRACK_WIDTH = 20;
	static final int GROOVE_WIDTH = 4;

	/**
	 * Places the widget's own parts in its area, the space above the label.
	 */
	abstract void layoutArea(Rectangle area);

	/**
	 * The least size of the widget's own area.
	 */
	abstract Dimension getAreaSize();

	// painted last, over the widget's own parts
	void paintLabelAndBorder(Graphics g) {
		label.paint(g);
		border.paint(g);
	}

	/**
	 * The widget's area inside the border, above the label.
	 */
	public void doLayout() {
		layoutArea(layoutLabelAndBorder());
	}

	public Dimension getMinimumSize() {
		Dimension a = getAreaSize();
		return sizeWithLabelAndBorder(a.width, a.height);
	}

	// the groove, sunk, along the middle of the track from a to b (x or y as the track runs)
	static void paintGroove(Graphics g, Rectangle track, boolean horizontal, int a, int b) {
		g.setColor(Color.lightGray);
		if (horizontal)
			g.fill3DRect(a, track.y + track.height / 2 - GROOVE_WIDTH / 2, b - a, GROOVE_WIDTH, false);
		else
			g.fill3DRect(track.x + track.width / 2 - GROOVE_WIDTH / 2, a, GROOVE_WIDTH, b - a, false);
	}

	// the thumb, raised, at c (x or y as the track runs), with a line across it
	static void paintThumb(Graphics g, Rectangle track, boolean horizontal, int c) {
		g.setColor(Color.lightGray);
		if (horizontal) {
			g.fill3DRect(c - THUMB_LENGTH / 2, track.y + 2, THUMB_LENGTH, track.height - 4, true);
			g.setColor(Color.black);
			g.drawLine(c, track.y + 4, c, track.y + track.height - 5);
		} else {
			g.fill3DRect(track.x + 2, c - THUMB_LENGTH / 2, track.width - 4, THUMB_LENGTH, true);
			g.setColor(Color.black);
			g.drawLine(track.x + 4, c, track.x + track.width - 5, c);
		}
	}
}
