package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 * Base of VIndicatorGui and HIndicatorGui: the properties of the numeric scale beside the bar.
 * The layout is redone when the labels of the scale, and so its size, may change.
 */
abstract class ScaleIndicatorGui extends IndicatorGui implements Serializable {

	static final long serialVersionUID = 5290862410938751306L;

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
