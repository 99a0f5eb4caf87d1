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

	// the dial; its pointer turns over the positions 0..n-1
	private Knob knob = new Knob();

	public RSelectorGui() {
		knob.pointer.setEUMaximum(choices.values.length - 1);
		addMouseListener(new Input());
	}

	/**
	 * Sets the choices and turns the pointer over their positions.
	 */
	public void setChoices(Choices c) {
		knob.pointer.setEUMaximum(Math.max(c.values.length - 1, 0));
		super.setChoices(c);
	}

	public void setDegSweep(int sweep) {
		knob.setDegSweep(sweep);
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return knob.scale.getDegSweep();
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
		int inner = knob.scale.getInnerRadius();
		int outer = inner + knob.scale.getDialBandWidth();
		int n = choices.values.length;

		// a tick across the dial band at each position, the choice's label outside it
		if (scaleVisible) {
			FontMetrics fm = g.getFontMetrics(scaleFont);
			g.setColor(scaleColor);
			g.setFont(scaleFont);
			for (int i = 0; i < n; i++) {
				knob.paintTick(g, fraction(i), inner, outer);
				knob.paintLabel(g, fm, choices.labels[i], fraction(i));
			}
		}

		knob.paint(g, selected >= 0);

		paintLabelAndBorder(g);
	}

	/**
	 * The dial in the area, less room for the choices' labels around it.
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

	// room for the choices' labels on each side of the dial; nothing when the scale is hidden
	private Dimension getLabelMargin() {
		if (!scaleVisible)
			return new Dimension(0, 0);
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		return new Dimension(widestLabel(fm) + Knob.LABEL_GAP, fm.getHeight() + Knob.LABEL_GAP);
	}

	// the fraction of the sweep at position i, as the pointer turns
	private double fraction(int i) {
		int n = choices.values.length;
		return n > 1 ? (double) i / (n - 1) : 0;
	}

	// selects position i (or none for -1) and turns the pointer to it
	void selectIndex(int i) {
		knob.pointer.setEUValue(Math.max(i, 0));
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
			userSelect((int) Math.round(knob.fractionAt(e.getX(), e.getY()) * (n - 1)));
		}
	}
}
