package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The dial of the rotary selector and slider: an RScale gives its geometry (sweep, centre, dial
 * band), a knob sits inside the band and a CircularIndicator is the knob's pointer. A fraction of
 * the sweep is 0 at the left end and 1 at the right end.
 */
class Knob implements Serializable {

	static final long serialVersionUID = 7731570093829104586L;

	// space between the dial band and the labels around it
	static final int LABEL_GAP = 3;

	final RScale scale = new RScale();
	final CircularIndicator pointer = new CircularIndicator();
	Color color = Color.lightGray;

	Knob() {
		pointer.setDegSweep(scale.getDegSweep());
		pointer.setDialBandWidth(scale.getDialBandWidth());
		pointer.setPointerColor(Color.black);
	}

	void setDegSweep(int sweep) {
		scale.setDegSweep(sweep);
		// the pointer takes the sweep as the scale clamped it
		pointer.setDegSweep(scale.getDegSweep());
	}

	void setBackground(Color c) {
		scale.setPointerBackground(c);
		pointer.setPointerBackground(c);
	}

	/**
	 * The dial in the area, less a margin for the labels on each side.
	 */
	void setBounds(Rectangle area, Dimension margin) {
		scale.setBounds(new Rectangle(area.x + margin.width, area.y + margin.height,
				area.width - 2 * margin.width, area.height - 2 * margin.height));
		pointer.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(),
				Math.max(scale.getInnerRadius() - 2, 0));
	}

	Dimension getMinimumSize(Dimension margin) {
		Dimension s = scale.getMinimumSize();
		return new Dimension(s.width + 2 * margin.width, s.height + 2 * margin.height);
	}

	// a tick at fraction f of the sweep, from radius r1 to r2
	void paintTick(Graphics g, double f, int r1, int r2) {
		double a = Math.toRadians(angle(f));
		int cx = scale.getCenterX();
		int cy = scale.getCenterY();
		g.drawLine((int) Math.round(cx + r1 * Math.cos(a)), (int) Math.round(cy - r1 * Math.sin(a)),
				(int) Math.round(cx + r2 * Math.cos(a)), (int) Math.round(cy - r2 * Math.sin(a)));
	}

	// a label at fraction f of the sweep, outside the dial band
	void paintLabel(Graphics g, FontMetrics fm, String text, double f) {
		double a = Math.toRadians(angle(f));
		int outer = scale.getInnerRadius() + scale.getDialBandWidth();
		int w = fm.stringWidth(text);
		int h = fm.getHeight();
		// centre of the label, half its size beyond the gap outside the band
		double lx = scale.getCenterX() + (outer + LABEL_GAP) * Math.cos(a) + Math.cos(a) * w / 2;
		double ly = scale.getCenterY() - (outer + LABEL_GAP) * Math.sin(a) - Math.sin(a) * h / 2;
		g.drawString(text, (int) Math.round(lx - w / 2.0), (int) Math.round(ly - h / 2.0) + fm.getAscent());
	}

	// the knob inside the dial band, with its pointer when it shows one
	void paint(Graphics g, boolean withPointer) {
		int cx = scale.getCenterX();
		int cy = scale.getCenterY();
		int knob = Math.max(scale.getInnerRadius() - 2, 0);
		g.setColor(color);
		g.fillOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		g.setColor(Color.darkGray);
		g.drawOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		if (withPointer)
			pointer.paint(g);
	}

	// the angle in degrees, counter-clockwise from the x axis, of fraction f of the sweep, as
	// CircularIndicator turns its pointer
	double angle(double f) {
		return 90 + scale.getDegSweep() / 2.0 - f * scale.getDegSweep();
	}

	// the fraction of the sweep the point (x, y) is in the direction of; in the gap at the bottom,
	// the nearer end
	double fractionAt(int x, int y) {
		int sweep = scale.getDegSweep();
		double a = Math.toDegrees(Math.atan2(scale.getCenterY() - y, x - scale.getCenterX()));
		// degrees turned clockwise from the left end, 0..360
		double d = 90 + sweep / 2.0 - a;
		d = ((d % 360) + 360) % 360;
		if (d <= sweep)
			return d / sweep;
		return (d - sweep < (360 - sweep) / 2.0) ? 1 : 0;
	}
}
