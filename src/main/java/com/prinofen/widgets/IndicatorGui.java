package com.prinofen.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.Serializable;

/**
 * Base of the bar indicators (VIndicatorGui, HIndicatorGui, ExtBargraphGui): a bar measured by a
 * scale, with a label and a border. The subclass holds the scale and the bar, lays them out and
 * paints them; this class keeps the range of the two together and gives the properties of the bar,
 * label and border.
 *
 * getScale() and getBar() return fields of the subclass, which are still null while this
 * constructor runs.
 */
public abstract class IndicatorGui extends Canvas implements Serializable {

	static final long serialVersionUID = 3177950208164873815L;

	protected HLabel label = new HLabel();
	protected Border border = new Border();

	public IndicatorGui() {
	}

	abstract Scale getScale();

	abstract Bar getBar();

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

	/** The value the bar shows, in minimum..maximum. */
	public void setValue(float value) {
		getBar().setValue(value);
		repaint();
	}

	/** The bar holds the range (at or below maximum); the scale takes it from the bar. */
	public void setMinimum(float minimum) {
		getBar().setMinimum(minimum);
		getScale().setMinimum(getBar().getMinimum());
		// the labels of the scale, and so its width, change with the range
		doLayout();
		repaint();
	}

	public float getMinimum() {
		return getBar().getMinimum();
	}

	public void setMaximum(float maximum) {
		getBar().setMaximum(maximum);
		getScale().setMaximum(getBar().getMaximum());
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return getBar().getMaximum();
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

	public void setBarBackground(Color c) {
		getBar().setBarBackground(c);
		repaint();
	}

	public Color getBarBackground() {
		return getBar().getBarBackground();
	}

	public void setBarForeground(Color c) {
		getBar().setBarForeground(c);
		repaint();
	}

	public Color getBarForeground() {
		return getBar().getBarForeground();
	}

	public void setLimitHiHi(float f) {
		getBar().setLimitHiHi(f);
		repaint();
	}

	public float getLimitHiHi() {
		return getBar().getLimitHiHi();
	}

	public void setLimitHi(float f) {
		getBar().setLimitHi(f);
		repaint();
	}

	public float getLimitHi() {
		return getBar().getLimitHi();
	}

	public void setLimitLo(float f) {
		getBar().setLimitLo(f);
		repaint();
	}

	public float getLimitLo() {
		return getBar().getLimitLo();
	}

	public void setLimitLoLo(float f) {
		getBar().setLimitLoLo(f);
		repaint();
	}

	public float getLimitLoLo() {
		return getBar().getLimitLoLo();
	}

	public void setColorHiHi(Color c) {
		getBar().setColorHiHi(c);
		repaint();
	}

	public Color getColorHiHi() {
		return getBar().getColorHiHi();
	}

	public void setColorHi(Color c) {
		getBar().setColorHi(c);
		repaint();
	}

	public Color getColorHi() {
		return getBar().getColorHi();
	}

	public void setColorLo(Color c) {
		getBar().setColorLo(c);
		repaint();
	}

	public Color getColorLo() {
		return getBar().getColorLo();
	}

	public void setColorLoLo(Color c) {
		getBar().setColorLoLo(c);
		repaint();
	}

	public Color getColorLoLo() {
		return getBar().getColorLoLo();
	}

	public void setDeadband(float f) {
		getBar().setDeadband(f);
		repaint();
	}

	public float getDeadband() {
		return getBar().getDeadband();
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
