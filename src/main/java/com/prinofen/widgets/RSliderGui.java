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

	// the dial; its pointer is turned to the value when painted
	private Knob knob = new Knob();

	private int precision = 0;
	private int majorTics = 5;
	private int minorTics = 1;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	private Color scaleColor = Color.black;

	private Source source = new Source();

	public RSliderGui() {
		Input input = new Input();
		addMouseListener(input);
		addMouseMotionListener(input);
	}

	Adjustable getAdjustable() {
		return source;
	}

	// the pointer and the scale take the range
	void rangeChanged() {
		knob.pointer.setEUMinimum(minimum);
		knob.pointer.setEUMaximum(maximum);
		knob.scale.setMinimum(minimum);
		knob.scale.setMaximum(maximum);
	}

	public void setDegSweep(int sweep) {
		knob.setDegSweep(sweep);
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return knob.scale.getDegSweep();
	}

	public void setDialColor(Color c) {
		knob.scale.setDialColor(c);
		repaint();
	}

	public Color getDialColor() {
		return knob.scale.getDialColor();
	}

	public void setKnobColor(Color c) {
		knob.color = c;
		repaint();
	}

	public Color getKnobColor() {
		return knob.color;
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
		knob.setBackground(c);
	}

	public void paint(Graphics g) {
		int cx = knob.scale.getCenterX();
		int cy = knob.scale.getCenterY();
		int inner = knob.scale.getInnerRadius();
		int outer = inner + knob.scale.getDialBandWidth();
		int sweep = knob.scale.getDegSweep();

		// the dial band
		g.setColor(knob.scale.getDialColor());
		for (int r = inner; r < outer; r++)
			g.drawArc(cx - r, cy - r, 2 * r, 2 * r, 90 - sweep / 2, sweep);

		// major ticks across the band with their labels outside, minor ticks on its outer half
		FontMetrics fm = g.getFontMetrics(scaleFont);
		g.setColor(scaleColor);
		g.setFont(scaleFont);
		for (int i = 0; i <= majorTics; i++) {
			double f = (double) i / majorTics;
			knob.paintTick(g, f, inner, outer);
			if (i < majorTics) {
				for (int j = 1; j <= minorTics; j++)
					knob.paintTick(g, (i + (double) j / (minorTics + 1)) / majorTics, (inner + outer) / 2, outer);
			}
			knob.paintLabel(g, fm, getScaleLabel(i, majorTics, precision), f);
		}

		knob.pointer.setEUValue(value);
		knob.paint(g, true);

		paintLabelAndBorder(g);
	}

	/**
	 * The dial in the area, less room for the scale labels around it.
	 */
	void layoutArea(Rectangle area) {
		knob.setBounds(area, getLabelMargin());
	}

	Dimension getAreaSize() {
		return knob.getMinimumSize(getLabelMargin());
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
		return new Dimension(labelWidth + Knob.LABEL_GAP, fm.getHeight() + Knob.LABEL_GAP);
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
				userValue(getMinimum() + (float) knob.fractionAt(e.getX(), e.getY()) * (getMaximum() - getMinimum()));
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
