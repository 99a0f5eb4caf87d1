package com.prinofen.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the rotary selector: a knob turning over degSweep degrees (the geometry of an
 * RScale) with one position per choice, the first at the left end; a tick and the choice's label
 * outside the knob at each position when the scale is visible; the label below, all in a border.
 *
 * A press turns the knob to the position nearest to the pointer and, when the selection changed,
 * fires an ItemEvent. setSelection (a value from the PLC) selects without an event.
 */
public class RSelectorGui extends Canvas implements ItemSelectable, Serializable {

	static final long serialVersionUID = -2294713937815360186L;

	// space between the dial and the labels
	private static final int LABEL_GAP = 3;

	private Border border = new Border();
	private HLabel label = new HLabel();
	private RScale scale = new RScale();
	// the knob's pointer, turned over the positions 0..n-1
	private CircularIndicator indicator = new CircularIndicator();

	private Choices choices = new Choices(new long[] { 0, 1, 2 }, new String[] { "0", "1", "2" });
	// index of the selected choice, -1 when there are no choices
	private int selected = 0;

	private boolean scaleVisible = true;
	private Color scaleColor = Color.black;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	private Color knobColor = Color.lightGray;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector itemListeners = new Vector();

	public RSelectorGui() {
		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		indicator.setPointerColor(Color.black);
		indicator.setEUMaximum(choices.values.length - 1);
		addMouseListener(new Input());
	}

	public void addItemListener(ItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		itemListeners.removeElement(l);
	}

	/**
	 * The label of the selected choice, or null when there are no choices.
	 */
	public Object[] getSelectedObjects() {
		return selected >= 0 ? new Object[] { choices.labels[selected] } : null;
	}

	/**
	 * The value of the selected choice, 0 when there are no choices.
	 */
	public long getSelectedValue() {
		return selected >= 0 ? choices.values[selected] : 0;
	}

	/**
	 * Selects the first choice of this value. Without such a choice the selection stays as it is.
	 * No event is fired.
	 */
	public void setSelection(long value) {
		for (int i = 0; i < choices.values.length; i++) {
			if (choices.values[i] == value) {
				select(i);
				return;
			}
		}
	}

	/**
	 * Sets the choices. The selected value stays selected when a choice still has it, else the
	 * first choice is.
	 */
	public void setChoices(Choices c) {
		long value = getSelectedValue();
		choices = c;
		indicator.setEUMaximum(Math.max(c.values.length - 1, 0));
		select(c.values.length > 0 ? 0 : -1);
		setSelection(value);
		doLayout();
		repaint();
	}

	public Choices getChoices() {
		return choices;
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

	public void setScaleVisible(boolean f) {
		scaleVisible = f;
		doLayout();
		repaint();
	}

	public boolean isScaleVisible() {
		return scaleVisible;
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

	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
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

		label.paint(g);
		border.paint(g);
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();

		if (w < min.width) w = min.width;
		if (h < min.height) h = min.height;

		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	/**
	 * The dial in the space above the label, less room for the choices' labels around it.
	 */
	public void doLayout() {
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int bw = border.getMinimumSize().height;
		d.width -= bw;
		d.height -= bw;
		int off = bw / 2;

		int lh = label.getMinimumSize().height;
		int h = d.height - lh;
		Dimension m = getLabelMargin();
		scale.setBounds(new Rectangle(off + m.width, off + m.height, d.width - 2 * m.width, h - 2 * m.height));
		indicator.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(),
				Math.max(scale.getInnerRadius() - 2, 0));
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension m = getLabelMargin();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(s.width + 2 * m.width, l.width) + b.width;
		int height = s.height + 2 * m.height + l.height + b.height;
		return new Dimension(width, height);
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
		int w = 0;
		for (int i = 0; i < choices.labels.length; i++)
			w = Math.max(w, fm.stringWidth(choices.labels[i]));
		return new Dimension(w + LABEL_GAP, fm.getHeight() + LABEL_GAP);
	}

	// the angle in degrees, counter-clockwise from the x axis, of position i, as the pointer turns
	private double angle(int i) {
		int n = choices.values.length;
		double f = n > 1 ? (double) i / (n - 1) : 0;
		return 90 + scale.getDegSweep() / 2.0 - f * scale.getDegSweep();
	}

	// selects position i (or none for -1) and turns the pointer to it
	private void select(int i) {
		selected = i;
		indicator.setEUValue(Math.max(i, 0));
		repaint();
	}

	/**
	 * A choice by the user: when the selection changed, the listeners are told.
	 */
	private void userSelect(int i) {
		if (i == selected)
			return;
		select(i);
		ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, choices.labels[i], ItemEvent.SELECTED);
		Vector l = (Vector) itemListeners.clone();
		for (int k = 0; k < l.size(); k++)
			((ItemListener) l.elementAt(k)).itemStateChanged(e);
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
