package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

/**
 * What the sliders' drawing classes share: the value, held within minimum..maximum, the
 * properties of the numeric scale that shows the range, and the AdjustmentEvent of a move by the
 * user.
 */
abstract class SliderGui extends InputCanvas {

	static final long serialVersionUID = 1178275253920613471L;

	float minimum = 0;
	float maximum = 100;
	float value = 0;

	// the beans register in their constructors, so the list is saved with the widget
	Vector adjustmentListeners = new Vector();

	/**
	 * The source of the AdjustmentEvents: the slider seen as an Adjustable, in whole units.
	 */
	abstract Adjustable getAdjustable();

	/**
	 * The numeric scale of the range.
	 */
	abstract Scale getScale();

	public void addAdjustmentListener(AdjustmentListener l) {
		adjustmentListeners.addElement(l);
	}

	/**
	 * Moves the slider to the value, held within minimum..maximum. No event is fired.
	 */
	public void setValue(float f) {
		value = clamp(f);
		repaint();
	}

	public float getValue() {
		return value;
	}

	/** Passed through Bar.limitFloat, then held at or below maximum. */
	public void setMinimum(float f) {
		f = Bar.limitFloat(f);
		if (f > maximum)
			f = maximum;
		minimum = f;
		value = clamp(value);
		rangeChanged();
		doLayout();
		repaint();
	}

	public float getMinimum() {
		return minimum;
	}

	/** Passed through Bar.limitFloat, then held at or above minimum. */
	public void setMaximum(float f) {
		f = Bar.limitFloat(f);
		if (f < minimum)
			f = minimum;
		maximum = f;
		value = clamp(value);
		rangeChanged();
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return maximum;
	}

	// the range has changed: the parts that show it take it here, before the layout
	void rangeChanged() {
		getScale().setMinimum(minimum);
		getScale().setMaximum(maximum);
	}

	float clamp(float f) {
		if (f < minimum)
			f = minimum;
		if (f > maximum)
			f = maximum;
		return f;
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

	public void setPrecision(int n) {
		getScale().setPrecision(n);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return getScale().getPrecision();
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

	/**
	 * A move by the user: the slider goes to the value and, when it moved, the listeners are told.
	 */
	void userValue(float f) {
		f = clamp(f);
		if (f == value)
			return;
		value = f;
		repaint();
		AdjustmentEvent e = new AdjustmentEvent(getAdjustable(), AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, Math.round(value));
		Vector l = (Vector) adjustmentListeners.clone();
		for (int i = 0; i < l.size(); i++)
			((AdjustmentListener) l.elementAt(i)).adjustmentValueChanged(e);
	}
}
