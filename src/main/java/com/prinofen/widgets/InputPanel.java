package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * InputCanvas for the input widgets that are Panels (push button, direct output): the widget's own
 * area above a label, all in a border; the label and border properties; a size held at or above
 * the minimum.
 */
abstract class InputPanel extends Panel implements Serializable {

	static final long serialVersionUID = 2043477821879500331L;

	private Border border = new Border();
	private HLabel label = new HLabel();

	InputPanel() {
		// No layout manager: doLayout places the parts.
		setLayout(null);
	}

	/**
	 * Places the widget's own parts in its area, the space above the label.
	 */
	abstract void layoutArea(Rectangle area);

	/**
	 * The least size of the widget's own area.
	 */
	abstract Dimension getAreaSize();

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

	// painted last, over the widget's own parts
	void paintLabelAndBorder(Graphics g) {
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
	 * The widget's area inside the border, above the label.
	 */
	public void doLayout() {
		layoutArea(DisplayGui.layoutLabelAndBorder(getSize(), label, border));
	}

	public Dimension getMinimumSize() {
		Dimension a = getAreaSize();
		return DisplayGui.sizeWithLabelAndBorder(a.width, a.height, label, border);
	}
}
