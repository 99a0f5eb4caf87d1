package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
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

	private Source source = new Source();

	public RSliderGui() {
		Input input = new Input();
		addMouseListener(input);
		addMouseMotionListener(input);
	}

	Adjustable getAdjustable() {
		return source;
	}

	// the dial's scale holds the scale properties; its ticks and labels are drawn here, outside
	// the band
	Scale getScale() {
		return knob.scale;
	}

	// the pointer and the scale take the range
	void rangeChanged() {
		knob.pointer.setEUMinimum(minimum);
		knob.pointer.setEUMaximum(maximum);
		super.rangeChanged();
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

	public void setBackground(Color c) {
		super.setBackground(c);
		knob.setBackground(c);
	}

	public void paint(Graphics g) {
		RScale scale = knob.scale;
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
		int majorTics = scale.getMajorTics();
		int minorTics = scale.getMinorTics();
		FontMetrics fm = g.getFontMetrics(scale.getFont());
		g.setColor(scale.getForeground());
		g.setFont(scale.getFont());
		for (int i = 0; i <= majorTics; i++) {
			double f = (double) i / majorTics;
			knob.paintTick(g, f, inner, outer);
			if (i < majorTics) {
				for (int j = 1; j <= minorTics; j++)
					knob.paintTick(g, (i + (double) j / (minorTics + 1)) / majorTics, (inner + outer) / 2, outer);
			}
			knob.paintLabel(g, fm, scale.getLabel(i), f);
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
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(knob.scale.getFont());
		int labelWidth = 0;
		for (int i = 0; i <= knob.scale.getMajorTics(); i++)
			labelWidth = Math.max(labelWidth, fm.stringWidth(knob.scale.getLabel(i)));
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
