package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Base of the widgets drawn as a content area above a label, inside a border (IndicatorGui,
 * DIndicatorGui, MIndicatorGui, IndicatorLightGui, MeterGui, InputCanvas): holds the label and the
 * border with their properties, keeps the size at least the minimum and sets the Wrapper border
 * widths back after each paint.
 */
abstract class DisplayGui extends Canvas implements Serializable {

	static final long serialVersionUID = -3528811947307524466L;

	protected HLabel label = new HLabel();
	protected Border border = new Border();

	DisplayGui() {
		InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	/** Draws the border, last, then sets a non-zero Wrapper.BORDER_WIDTH back to 4. */
	void paintBorder(Graphics g) {
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	/**
	 * Draws text centred in box, clipped to it; a text wider than the box starts margin pixels
	 * inside its left edge.
	 */
	static void paintText(Graphics g, Rectangle box, int margin, String text, Font font, Color color) {
		FontMetrics fm = g.getFontMetrics(font);
		int x = box.x + (box.width - fm.stringWidth(text)) / 2;
		if (x < box.x + margin)
			x = box.x + margin;
		int y = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();
		Graphics clipped = g.create();
		clipped.clipRect(box.x, box.y, box.width, box.height);
		clipped.setColor(color);
		clipped.setFont(font);
		clipped.drawString(text, x, y);
		clipped.dispose();
	}

	/** Sizes below getMinimumSize are raised to it; the layout is redone when the size changed. */
	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();
		if (w < min.width)
			w = min.width;
		if (h < min.height)
			h = min.height;
		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	/**
	 * Sets the border over the whole size and the label across the bottom inside it; returns the
	 * area left above the label.
	 */
	Rectangle layoutLabelAndBorder() {
		return layoutLabelAndBorder(getSize(), label, border);
	}

	/**
	 * The layout of a label and border over a size d, for this class and InputPanel. Example:
	 * 100x80, border 4 (inset 8), label 15: label (4,61,92,15), area (4,4,92,57).
	 */
	static Rectangle layoutLabelAndBorder(Dimension d, HLabel label, Border border) {
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int b = border.getMinimumSize().height;
		int w = d.width - b;
		int lh = label.getMinimumSize().height;
		int h = d.height - b - lh;
		label.setBounds(new Rectangle(b / 2, b / 2 + h, w, lh));
		return new Rectangle(b / 2, b / 2, w, h);
	}

	/**
	 * The size of a content of width x height with the label below it, at least as wide as the
	 * label, plus the border.
	 */
	Dimension sizeWithLabelAndBorder(int width, int height) {
		return sizeWithLabelAndBorder(width, height, label, border);
	}

	static Dimension sizeWithLabelAndBorder(int width, int height, HLabel label, Border border) {
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		return new Dimension(Math.max(width, labelSize.width) + borderSize.width,
				height + labelSize.height + borderSize.height);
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
}
