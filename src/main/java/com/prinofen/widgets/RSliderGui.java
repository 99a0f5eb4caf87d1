package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the rotary slider: a dial band of degSweep degrees (RScale) with a numeric scale
 * around it, minimum at the left end, and a knob inside whose pointer (a CircularIndicator) shows
 * the value; the label below, all in a border.
 *
 * Pressing or dragging the mouse turns the knob towards the pointer and fires an AdjustmentEvent;
 * a pointer in the gap at the bottom of the dial turns it to the nearer end. setValue (a value from
 * the PLC) turns it without an event.
 */
public class RSliderGui extends SliderGui implements Serializable {

	static final long serialVersionUID = 5327760457035093394L;

	// space between the dial and its scale labels
	private static final int LABEL_GAP = 3;

	private RScale scale = new RScale();
	// the knob's pointer, turned to the value when painted
	private CircularIndicator indicator = new CircularIndicator();

	private int precision = 0;
	private int majorTics = 5;
	private int minorTics = 1;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	private Color scaleColor = Color.black;
	private Color knobColor = Color.lightGray;

	private Source source = new Source();

	public RSliderGui() {
		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		indicator.setPointerColor(Color.black);
		Input input = new Input();
		addMouseListener(input);
		addMouseMotionListener(input);
	}

	Adjustable getAdjustable() {
		return source;
	}

	// the pointer and the scale take the range
	void rangeChanged() {
		indicator.setEUMinimum(minimum);
		indicator.setEUMaximum(maximum);
		scale.setMinimum(minimum);
		scale.setMaximum(maximum);
	}

	public void setDegSweep(int sweep) {
		scale.setDegSweep(sweep);
		// the pointer takes the sweep as the scale clamped it
		indicator.setDegSweep(scale.getDegSweep());
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return scale.getDegSweep();
	}

	public void setDialColor(Color c) {
		scale.setDialColor(c);
		repaint();
	}

	public Color getDialColor() {
		return scale.getDialColor();
	}

	public void setKnobColor(Color c) {
		knobColor = c;
		repaint();
	}

	public Color getKnobColor() {
		return knobColor;
	}

	/** Number of major intervals, at least 1. */
	public void setMajorTics(int n) {
		majorTics = Math.max(n, 1);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return majorTics;
	}

	/** Number of minor ticks between two major ticks, 0 or more. */
	public void setMinorTics(int n) {
		minorTics = Math.max(n, 0);
		repaint();
	}

	public int getMinorTics() {
		return minorTics;
	}

	/** Number of decimals of the scale labels, 0 or more. */
	public void setPrecision(int n) {
		precision = Math.max(n, 0);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return precision;
	}

	public void setScaleColor(Color c) {
		scaleColor = c;
		repaint();
	}

	public Color getScaleColor() {
		return scaleColor;
	}

	public void setScaleFont(Font f) {
		scaleFont = f;
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return scaleFont;
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		scale.setPointerBackground(c);
		indicator.setPointerBackground(c);
	}

	public void paint(Graphics g) {
		int cx = scale.getCenterX();
		int cy = scale.getCenterY();
		int inner = scale.getInnerRadius();
		int outer = inner + scale.getDialBandWidth();
		int sweep = scale.getDegSweep();

		// the dial band
		g.setColor(scale.getDialColor());
		for (int r = inner; r < outer; r++)
			g.drawArc(cx - r, cy - r, 2 * r, 2 * r, 90 - sweep / 2, sweep);

		// major ticks across the band with their labels outside, minor ticks on its outer half
		FontMetrics fm = g.getFontMetrics(scaleFont);
		g.setColor(scaleColor);
		g.setFont(scaleFont);
		for (int i = 0; i <= majorTics; i++) {
			double f = (double) i / majorTics;
			tick(g, f, inner, outer);
			if (i < majorTics) {
				for (int j = 1; j <= minorTics; j++)
					tick(g, (i + (double) j / (minorTics + 1)) / majorTics, (inner + outer) / 2, outer);
			}
			String text = getScaleLabel(i, majorTics, precision);
			double a = Math.toRadians(angle(f));
			int w = fm.stringWidth(text);
			int h = fm.getHeight();
			// centre of the label, half its size beyond the gap outside the band
			double lx = cx + (outer + LABEL_GAP) * Math.cos(a) + Math.cos(a) * w / 2;
			double ly = cy - (outer + LABEL_GAP) * Math.sin(a) - Math.sin(a) * h / 2;
			g.drawString(text, (int) Math.round(lx - w / 2.0),
					(int) Math.round(ly - h / 2.0) + fm.getAscent());
		}

		// the knob and its pointer
		int knob = Math.max(inner - 2, 0);
		g.setColor(knobColor);
		g.fillOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		g.setColor(Color.darkGray);
		g.drawOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		indicator.setEUValue(value);
		indicator.paint(g);

		paintLabelAndBorder(g);
	}

	/**
	 * The dial in the area, less room for the scale labels around it.
	 */
	void layoutArea(Rectangle area) {
		Dimension m = getLabelMargin();
		scale.setBounds(new Rectangle(area.x + m.width, area.y + m.height, area.width - 2 * m.width,
				area.height - 2 * m.height));
		indicator.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(),
				Math.max(scale.getInnerRadius() - 2, 0));
	}

	Dimension getAreaSize() {
		Dimension s = scale.getMinimumSize();
		Dimension m = getLabelMargin();
		return new Dimension(s.width + 2 * m.width, s.height + 2 * m.height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 40;
		d.height += 40;
		return d;
	}

	// room for the scale labels on each side of the dial
	private Dimension getLabelMargin() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		int labelWidth = 0;
		for (int i = 0; i <= majorTics; i++)
			labelWidth = Math.max(labelWidth, fm.stringWidth(getScaleLabel(i, majorTics, precision)));
		return new Dimension(labelWidth + LABEL_GAP, fm.getHeight() + LABEL_GAP);
	}

	// a tick at fraction f of the sweep, from radius r1 to r2
	private void tick(Graphics g, double f, int r1, int r2) {
		double a = Math.toRadians(angle(f));
		int cx = scale.getCenterX();
		int cy = scale.getCenterY();
		g.drawLine((int) Math.round(cx + r1 * Math.cos(a)), (int) Math.round(cy - r1 * Math.sin(a)),
				(int) Math.round(cx + r2 * Math.cos(a)), (int) Math.round(cy - r2 * Math.sin(a)));
	}

	// the angle in degrees, counter-clockwise from the x axis, of fraction f of the sweep, as
	// CircularIndicator turns its pointer
	private double angle(double f) {
		return 90 + scale.getDegSweep() / 2.0 - f * scale.getDegSweep();
	}

	// the fraction of the sweep the pointer at (x, y) points to; in the gap, the nearer end
	private double fractionAt(int x, int y) {
		int sweep = scale.getDegSweep();
		double a = Math.toDegrees(Math.atan2(scale.getCenterY() - y, x - scale.getCenterX()));
		// degrees turned clockwise from the minimum end, 0..360
		double d = 90 + sweep / 2.0 - a;
		d = ((d % 360) + 360) % 360;
		if (d <= sweep)
			return d / sweep;
		return (d - sweep < (360 - sweep) / 2.0) ? 1 : 0;
	}

	/**
	 * The user's mouse; nothing while the slider is disabled.
	 */
	private class Input extends MouseAdapter implements Serializable {
		static final long serialVersionUID = 8034513226317467373L;

		public void mousePressed(MouseEvent e) {
			turn(e);
		}

		public void mouseDragged(MouseEvent e) {
			turn(e);
		}

		private void turn(MouseEvent e) {
			if (isEnabled())
				userValue(getMinimum() + (float) fractionAt(e.getX(), e.getY()) * (getMaximum() - getMinimum()));
		}
	}

	/**
	 * The source of the AdjustmentEvents: the slider seen as an Adjustable, in whole units.
	 */
	private class Source implements Adjustable, Serializable {
		static final long serialVersionUID = -4305766105866389211L;

		public int getOrientation() { return NO_ORIENTATION; }
		public void setMinimum(int min) { RSliderGui.this.setMinimum(min); }
		public int getMinimum() { return Math.round(RSliderGui.this.getMinimum()); }
		public void setMaximum(int max) { RSliderGui.this.setMaximum(max); }
		public int getMaximum() { return Math.round(RSliderGui.this.getMaximum()); }
		public void setUnitIncrement(int u) { }
		public int getUnitIncrement() { return 1; }
		public void setBlockIncrement(int b) { }
		public int getBlockIncrement() { return 1; }
		public void setVisibleAmount(int v) { }
		public int getVisibleAmount() { return 0; }
		public void setValue(int v) { RSliderGui.this.setValue(v); }
		public int getValue() { return Math.round(RSliderGui.this.getValue()); }
		public void addAdjustmentListener(AdjustmentListener l) { RSliderGui.this.addAdjustmentListener(l); }
		public void removeAdjustmentListener(AdjustmentListener l) { adjustmentListeners.removeElement(l); }
	}
}
