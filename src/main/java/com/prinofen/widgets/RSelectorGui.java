package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the rotary selector: a knob turning over degSweep degrees (the geometry of an
 * RScale) with one position per choice, the first at the left end; a tick and the choice's label
 * outside the knob at each position when the scale is visible; the label below, all in a border.
 *
 * A press turns the knob to the position nearest to the pointer and, when the selection changed,
 * fires an ItemEvent. setSelection (a value from the PLC) selects without an event.
 */
public class RSelectorGui extends SelectorGui implements ItemSelectable, Serializable {

	static final long serialVersionUID = -2294713937815360186L;

	// space between the dial and the labels
	private static final int LABEL_GAP = 3;

	private RScale scale = new RScale();
	// the knob's pointer, turned over the positions 0..n-1
	private CircularIndicator indicator = new CircularIndicator();

	private Color knobColor = Color.lightGray;

	public RSelectorGui() {
		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		indicator.setPointerColor(Color.black);
		indicator.setEUMaximum(choices.values.length - 1);
		addMouseListener(new Input());
	}

	/**
	 * Sets the choices and turns the pointer over their positions.
	 */
	public void setChoices(Choices c) {
		indicator.setEUMaximum(Math.max(c.values.length - 1, 0));
		super.setChoices(c);
	}

	public void setDegSweep(int sweep) {
		scale.setDegSweep(sweep);
		indicator.setDegSweep(scale.getDegSweep());
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return scale.getDegSweep();
	}

	public void setKnobColor(Color c) {
		knobColor = c;
		repaint();
	}

	public Color getKnobColor() {
		return knobColor;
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
		int n = choices.values.length;

		// a tick across the dial band at each position, the choice's label outside it
		if (scaleVisible) {
			FontMetrics fm = g.getFontMetrics(scaleFont);
			g.setColor(scaleColor);
			g.setFont(scaleFont);
			for (int i = 0; i < n; i++) {
				double a = Math.toRadians(angle(i));
				double cos = Math.cos(a);
				double sin = Math.sin(a);
				g.drawLine((int) Math.round(cx + inner * cos), (int) Math.round(cy - inner * sin),
						(int) Math.round(cx + outer * cos), (int) Math.round(cy - outer * sin));
				String text = choices.labels[i];
				int w = fm.stringWidth(text);
				int h = fm.getHeight();
				// centre of the label, half its size beyond the gap outside the band
				double lx = cx + (outer + LABEL_GAP) * cos + cos * w / 2;
				double ly = cy - (outer + LABEL_GAP) * sin - sin * h / 2;
				g.drawString(text, (int) Math.round(lx - w / 2.0), (int) Math.round(ly - h / 2.0) + fm.getAscent());
			}
		}

		// the knob and its pointer
		int knob = Math.max(inner - 2, 0);
		g.setColor(knobColor);
		g.fillOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		g.setColor(Color.darkGray);
		g.drawOval(cx - knob, cy - knob, 2 * knob, 2 * knob);
		if (selected >= 0)
			indicator.paint(g);

		paintLabelAndBorder(g);
	}

	/**
	 * The dial in the area, less room for the choices' labels around it.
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

	// room for the choices' labels on each side of the dial; nothing when the scale is hidden
	private Dimension getLabelMargin() {
		if (!scaleVisible)
			return new Dimension(0, 0);
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		return new Dimension(widestLabel(fm) + LABEL_GAP, fm.getHeight() + LABEL_GAP);
	}

	// the angle in degrees, counter-clockwise from the x axis, of position i, as the pointer turns
	private double angle(int i) {
		int n = choices.values.length;
		double f = n > 1 ? (double) i / (n - 1) : 0;
		return 90 + scale.getDegSweep() / 2.0 - f * scale.getDegSweep();
	}

	// selects position i (or none for -1) and turns the pointer to it
	void selectIndex(int i) {
		indicator.setEUValue(Math.max(i, 0));
		super.selectIndex(i);
	}

	/**
	 * The user's mouse: a press selects the position nearest to the pointer's direction, the
	 * nearer end from the gap at the bottom; nothing while the selector is disabled.
	 */
	private class Input extends MouseAdapter implements Serializable {
		static final long serialVersionUID = 1935101541286802374L;

		public void mousePressed(MouseEvent e) {
			int n = choices.values.length;
			if (!isEnabled() || n == 0)
				return;
			int sweep = scale.getDegSweep();
			double a = Math.toDegrees(Math.atan2(scale.getCenterY() - e.getY(), e.getX() - scale.getCenterX()));
			// degrees turned clockwise from the first position, 0..360
			double d = 90 + sweep / 2.0 - a;
			d = ((d % 360) + 360) % 360;
			double f;
			if (d <= sweep)
				f = d / sweep;
			else
				f = (d - sweep < (360 - sweep) / 2.0) ? 1 : 0;
			userSelect((int) Math.round(f * (n - 1)));
		}
	}
}
