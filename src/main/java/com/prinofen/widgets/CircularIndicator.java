package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The pointer of a round dial. It turns about the dial centre: the minimum points at the left
 * end of the arc, the maximum at the right end, the sweep being symmetric about straight up.
 */
public class CircularIndicator implements Serializable {

	static final long serialVersionUID = -1873360925541148237L;

	private static final int NEEDLE_POINTER = 0;
	private static final int ARROW_POINTER = 1;
	private static final int HAND_POINTER = 2;

	private int degSweep = 270;
	private int dialBandWidth = 8;
	private float value = 0;
	private float minimum = 0;
	private float maximum = 100;
	private Color pointerColor = Color.red;
	private Color pointerBackground = Color.white;
	private int pointerType = NEEDLE_POINTER;

	private int centerX;
	private int centerY;
	private int radius;

	public CircularIndicator() {
	}

	public void setDegSweep(int sweep) {
		degSweep = sweep;
	}

	/**
	 * The width of the dial band, used as the length of the arrow head.
	 */
	public void setDialBandWidth(int width) {
		dialBandWidth = width;
	}

	public void setEUValue(float f) {
		value = f;
	}

	public float getEUValue() {
		return value;
	}

	public void setEUMinimum(float f) {
		minimum = f;
	}

	public float getEUMinimum() {
		return minimum;
	}

	public void setEUMaximum(float f) {
		maximum = f;
	}

	public float getEUMaximum() {
		return maximum;
	}

	public void setPointerColor(Color c) {
		pointerColor = c;
	}

	public Color getPointerColor() {
		return pointerColor;
	}

	/**
	 * 0 needle, 1 arrow, 2 hand.
	 */
	public void setPointerType(int type) {
		pointerType = type;
	}

	public int getPointerType() {
		return pointerType;
	}

	/**
	 * The colour of the pin drawn on the hub.
	 */
	public void setPointerBackground(Color c) {
		pointerBackground = c;
	}

	/**
	 * Sets the pivot and the pointer length; the dial area r gives nothing more.
	 */
	public void setBounds(Rectangle r, int centerX, int centerY, int radius) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
	}

	/**
	 * Draws the pointer from the centre towards the current value, then the hub.
	 */
	public void paint(Graphics g) {
		double a = Math.toRadians(angle());
		// Unit vector along the pointer (screen y grows downwards) and its normal.
		double dx = Math.cos(a);
		double dy = -Math.sin(a);
		double nx = -dy;
		double ny = dx;
		int hub = Math.max(3, radius / 12);

		g.setColor(pointerColor);
		switch (pointerType) {
		case ARROW_POINTER:
			int head = Math.min(Math.max(6, dialBandWidth), Math.max(1, radius / 2));
			fill(g, new double[] { 0, radius - head, radius - head, 0 },
					new double[] { -1, -1, 1, 1 }, dx, dy, nx, ny);
			fill(g, new double[] { radius - head, radius, radius - head },
					new double[] { -head / 2.0, 0, head / 2.0 }, dx, dy, nx, ny);
			break;
		case HAND_POINTER:
			fill(g, new double[] { -radius / 6.0, 0, radius, 0 },
					new double[] { 0, -hub, 0, hub }, dx, dy, nx, ny);
			break;
		default:
			fill(g, new double[] { 0, radius, radius, 0 },
					new double[] { -1, -1, 1, 1 }, dx, dy, nx, ny);
			break;
		}
		g.fillOval(centerX - hub, centerY - hub, 2 * hub, 2 * hub);
		g.setColor(pointerBackground);
		int pin = hub / 2;
		g.fillOval(centerX - pin, centerY - pin, 2 * pin, 2 * pin);
	}

	/**
	 * The pointer angle in degrees, counter-clockwise from the positive x axis: 90 + sweep/2 at
	 * the minimum, 90 - sweep/2 at the maximum. The value is clamped to minimum..maximum.
	 */
	private double angle() {
		float f = 0;
		if (maximum != minimum)
			f = (value - minimum) / (maximum - minimum);
		if (f < 0)
			f = 0;
		if (f > 1)
			f = 1;
		return 90 + degSweep / 2.0 - f * degSweep;
	}

	/**
	 * Fills and outlines a polygon given along (u) and across (v) the pointer.
	 */
	private void fill(Graphics g, double[] u, double[] v,
			double dx, double dy, double nx, double ny) {
		Polygon p = new Polygon();
		for (int i = 0; i < u.length; i++)
			p.addPoint((int) Math.round(centerX + u[i] * dx + v[i] * nx),
					(int) Math.round(centerY + u[i] * dy + v[i] * ny));
		g.fillPolygon(p);
		g.drawPolygon(p);
	}
}
