package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Base of VIndicatorGui and HIndicatorGui: the properties of the numeric scale beside the bar,
 * and the lines that mark the limits across the bar. The layout is redone when the labels of the
 * scale, and so its size, may change.
 */
abstract class ScaleIndicatorGui extends IndicatorGui implements Serializable {

	static final long serialVersionUID = 5290862410938751306L;

	/** A line across box at fraction f (0..1) of the range, in the colour already set. */
	abstract void drawLimit(Graphics g, Rectangle box, float f);

	/** A line across the bar at each limit that lies inside the range, in the limit's colour. */
	void paintLimits(Graphics g) {
		Bar bar = getBar();
		paintLimit(g, bar.getLimitHiHi(), bar.getColorHiHi());
		paintLimit(g, bar.getLimitHi(), bar.getColorHi());
		paintLimit(g, bar.getLimitLo(), bar.getColorLo());
		paintLimit(g, bar.getLimitLoLo(), bar.getColorLoLo());
	}

	private void paintLimit(Graphics g, float limit, Color c) {
		float min = getBar().getMinimum();
		float max = getBar().getMaximum();
		if (!(limit > min && limit < max))
			return;
		g.setColor(c);
		drawLimit(g, getBar().box, (limit - min) / (max - min));
	}

	public void setMajorTics(int n) {
		getScale().setMajorTics(n);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return getScale().getMajorTics();
	}

	public void setMinorTics(int n) {
		getScale().setMinorTics(n);
		repaint();
	}

	public int getMinorTics() {
		return getScale().getMinorTics();
	}

	public void setScaleColor(Color c) {
		getScale().setForeground(c);
		repaint();
	}

	public Color getScaleColor() {
		return getScale().getForeground();
	}

	public void setScaleFont(Font f) {
		getScale().setFont(f);
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return getScale().getFont();
	}

	/** The labels of the scale, and HIndicatorGui's value text, follow the precision. */
	public void setPrecision(int precision) {
		getScale().setPrecision(precision);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return getScale().getPrecision();
	}
}
