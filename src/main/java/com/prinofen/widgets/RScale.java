package com.prinofen.widgets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.Serializable;

/**
 * Geometry of a round dial: an arc of degSweep degrees, symmetric about the vertical axis and
 * open at the bottom, fitted into the bounds above bottomPad. The dial band is a ring
 * dialBandWidth pixels wide inside the outer radius; the pointer ends at the inner radius.
 *
 * paint draws the dial of MeterGui: the parts of the band beyond the limits in the limit colours
 * (above limitHi colorHi, above limitHiHi colorHiHi, below limitLo colorLo, below limitLoLo
 * colorLoLo), the outer arc in dialColor, major and minor ticks across the band and a label inside
 * each major tick, in the foreground colour and font. The limits start at the ends of the range
 * and follow an end they sit on when the range changes, so they show no band until set inside it.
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

	private float limitHiHi = maximum;
	private float limitHi = maximum;
	private float limitLo = minimum;
	private float limitLoLo = minimum;
	private Color colorHiHi = Color.red;
	private Color colorHi = Color.yellow;
	private Color colorLo = Color.yellow;
	private Color colorLoLo = Color.red;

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
		super.setBounds(r);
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

	/** Low limits still on the old end move with it, so they stay off the dial. */
	public void setMinimum(float minimum) {
		if (limitLo == this.minimum)
			limitLo = minimum;
		if (limitLoLo == this.minimum)
			limitLoLo = minimum;
		super.setMinimum(minimum);
	}

	/** High limits still on the old end move with it. */
	public void setMaximum(float maximum) {
		if (limitHi == this.maximum)
			limitHi = maximum;
		if (limitHiHi == this.maximum)
			limitHiHi = maximum;
		super.setMaximum(maximum);
	}

	public void setLimitHiHi(float f) {
		limitHiHi = f;
	}

	public float getLimitHiHi() {
		return limitHiHi;
	}

	public void setLimitHi(float f) {
		limitHi = f;
	}

	public float getLimitHi() {
		return limitHi;
	}

	public void setLimitLo(float f) {
		limitLo = f;
	}

	public float getLimitLo() {
		return limitLo;
	}

	public void setLimitLoLo(float f) {
		limitLoLo = f;
	}

	public float getLimitLoLo() {
		return limitLoLo;
	}

	public void setColorHiHi(Color c) {
		colorHiHi = c;
	}

	public Color getColorHiHi() {
		return colorHiHi;
	}

	public void setColorHi(Color c) {
		colorHi = c;
	}

	public Color getColorHi() {
		return colorHi;
	}

	public void setColorLo(Color c) {
		colorLo = c;
	}

	public Color getColorLo() {
		return colorLo;
	}

	public void setColorLoLo(Color c) {
		colorLoLo = c;
	}

	public Color getColorLoLo() {
		return colorLoLo;
	}

	public void paint(Graphics g) {
		if (radius <= 0)
			return;
		Graphics2D g2 = (Graphics2D) g.create();

		// Limit bands, each drawn only for a limit inside the range; HiHi over Hi, LoLo over Lo.
		g2.setStroke(new BasicStroke(dialBandWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
		if (limitHi > minimum && limitHi < maximum)
			paintBand(g2, limitHi, maximum, colorHi);
		if (limitHiHi > minimum && limitHiHi < maximum)
			paintBand(g2, limitHiHi, maximum, colorHiHi);
		if (limitLo > minimum && limitLo < maximum)
			paintBand(g2, minimum, limitLo, colorLo);
		if (limitLoLo > minimum && limitLoLo < maximum)
			paintBand(g2, minimum, limitLoLo, colorLoLo);

		g2.setStroke(new BasicStroke(1));
		g2.setColor(dialColor);
		g2.draw(new Arc2D.Double(centerX - radius, centerY - radius, 2 * radius, 2 * radius,
				90 - degSweep / 2.0, degSweep, Arc2D.OPEN));

		g2.setColor(foreground);
		g2.setFont(font);
		FontMetrics fm = g2.getFontMetrics(font);
		int inner = getInnerRadius();
		for (int i = 0; i <= majorTics; i++) {
			double f = (double) i / majorTics;
			tick(g2, f, inner);
			if (i < majorTics) {
				for (int j = 1; j <= minorTics; j++)
					tick(g2, (i + (double) j / (minorTics + 1)) / majorTics, radius - dialBandWidth / 2);
			}
			// Inside the tick, as far in as the size of the label across the radius.
			String text = getLabel(i);
			double a = Math.toRadians(angle(f));
			int w = fm.stringWidth(text);
			int h = fm.getAscent();
			double d = inner - 2 - (Math.abs(Math.cos(a)) * w + Math.abs(Math.sin(a)) * h) / 2;
			int x = (int) Math.round(centerX + d * Math.cos(a)) - w / 2;
			int y = (int) Math.round(centerY - d * Math.sin(a)) + h / 2;
			g2.drawString(text, x, y);
		}
		g2.dispose();
	}

	/** The band from value a to value b, a below b. */
	private void paintBand(Graphics2D g2, float a, float b, Color c) {
		double r = radius - dialBandWidth / 2.0;
		double start = angle((b - minimum) / ((double) maximum - minimum));
		double end = angle((a - minimum) / ((double) maximum - minimum));
		g2.setColor(c);
		g2.draw(new Arc2D.Double(centerX - r, centerY - r, 2 * r, 2 * r, start, end - start, Arc2D.OPEN));
	}

	/** A tick from the outer radius in to r, at fraction f of the range. */
	private void tick(Graphics g, double f, int r) {
		double a = Math.toRadians(angle(f));
		double cos = Math.cos(a);
		double sin = Math.sin(a);
		g.drawLine((int) Math.round(centerX + radius * cos), (int) Math.round(centerY - radius * sin),
				(int) Math.round(centerX + r * cos), (int) Math.round(centerY - r * sin));
	}

	/**
	 * The angle in degrees, counter-clockwise from the positive x axis, of fraction f of the range,
	 * as CircularIndicator turns its pointer: 90 + sweep/2 at the minimum, 90 - sweep/2 at the
	 * maximum.
	 */
	private double angle(double f) {
		return 90 + degSweep / 2.0 - f * degSweep;
	}
}
