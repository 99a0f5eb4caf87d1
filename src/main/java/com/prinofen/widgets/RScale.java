package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Geometry of a round dial: an arc of degSweep degrees, symmetric about the vertical axis and
 * open at the bottom, fitted into the bounds above bottomPad. The dial band is a ring
 * dialBandWidth pixels wide inside the outer radius; the pointer ends at the inner radius.
 */
public class RScale extends Scale implements Serializable {

	static final long serialVersionUID = 2958813604417350723L;

	/** Sweep limits in degrees. */
	private static final int MIN_SWEEP = 30;
	private static final int MAX_SWEEP = 360;

	/** Smallest inner radius used for the minimum size. */
	private static final int MIN_INNER_RADIUS = 16;

	private int degSweep = 270;
	private int dialBandWidth = 8;
	private int bottomPad = 0;
	private Color dialColor = Color.black;
	private Color pointerBackground = Color.white;

	private Rectangle bounds = new Rectangle();
	private int centerX;
	private int centerY;
	private int radius;

	public RScale() {
	}

	/**
	 * Sets the sweep, clamped to 30..360 degrees.
	 */
	public void setDegSweep(int sweep) {
		if (sweep < MIN_SWEEP)
			sweep = MIN_SWEEP;
		if (sweep > MAX_SWEEP)
			sweep = MAX_SWEEP;
		degSweep = sweep;
		layout();
	}

	public int getDegSweep() {
		return degSweep;
	}

	public int getDialBandWidth() {
		return dialBandWidth;
	}

	/**
	 * Sets the space kept free below the dial.
	 */
	public void setBottomPad(int pad) {
		bottomPad = pad;
		layout();
	}

	public void setPointerBackground(Color c) {
		pointerBackground = c;
	}

	public void setDialColor(Color c) {
		dialColor = c;
	}

	public Color getDialColor() {
		return dialColor;
	}

	/**
	 * Sets the area of the dial and recomputes centre and radius. The rectangle is copied.
	 */
	public void setBounds(Rectangle r) {
		bounds = new Rectangle(r);
		layout();
	}

	public Rectangle getBounds() {
		return new Rectangle(bounds);
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	/**
	 * The outer radius less the dial band: where the pointer ends.
	 */
	public int getInnerRadius() {
		return Math.max(0, radius - dialBandWidth);
	}

	/**
	 * The size of the dial with the smallest inner radius, plus bottomPad.
	 */
	public Dimension getMinimumSize() {
		int r = MIN_INNER_RADIUS + dialBandWidth;
		int w = (int) Math.ceil(r * 2 * halfWidth());
		int h = (int) Math.ceil(r * (1 + depth())) + bottomPad;
		return new Dimension(w, h);
	}

	/**
	 * Half the width of the dial (arc and centre) for a radius of 1.
	 */
	private double halfWidth() {
		if (degSweep >= 180)
			return 1;
		return Math.sin(Math.toRadians(degSweep / 2.0));
	}

	/**
	 * How far the dial reaches below its centre for a radius of 1 (0 up to 180 degrees).
	 */
	private double depth() {
		return Math.max(0, -Math.cos(Math.toRadians(degSweep / 2.0)));
	}

	/**
	 * Takes the largest radius whose dial fits the bounds above bottomPad, centres the dial
	 * horizontally and vertically in that space.
	 */
	private void layout() {
		double hw = halfWidth();
		double dp = depth();
		int h = bounds.height - bottomPad;
		double r = Math.min(bounds.width / (2 * hw), h / (1 + dp));
		radius = Math.max(0, (int) Math.floor(r));
		centerX = bounds.x + bounds.width / 2;
		centerY = bounds.y + (int) Math.round((h - radius * (1 + dp)) / 2) + radius;
	}
}
