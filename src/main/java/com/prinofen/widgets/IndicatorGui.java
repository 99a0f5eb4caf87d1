package com.prinofen.widgets;

import java.awt.Color;
import java.io.Serializable;

/**
 * Base of the bar indicators (VIndicatorGui, HIndicatorGui, ExtBargraphGui): a bar measured by a
 * scale, with a label and a border. The subclass holds the scale and the bar, lays them out and
 * paints them; this class keeps the range of the two together and gives the properties of the bar.
 * DisplayGui gives those of the label and border.
 *
 * getScale() and getBar() return fields of the subclass, which are still null while this
 * constructor runs.
 */
public abstract class IndicatorGui extends DisplayGui implements Serializable {

	static final long serialVersionUID = 3177950208164873815L;

	public IndicatorGui() {
	}

	abstract Scale getScale();

	abstract Bar getBar();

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
}
