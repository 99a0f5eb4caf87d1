package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * What the sliders' drawing classes share: the value, held within minimum..maximum, and the
 * AdjustmentEvent of a move by the user.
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
	}

	float clamp(float f) {
		if (f < minimum)
			f = minimum;
		if (f > maximum)
			f = maximum;
		return f;
	}

	// label of major tick i of majorTics, counted from the minimum, as VScale writes it
	String getScaleLabel(int i, int majorTics, int precision) {
		double v = (i == majorTics) ? maximum
				: minimum + ((double) maximum - minimum) * i / majorTics;
		if (Double.isNaN(v) || Double.isInfinite(v))
			return String.valueOf((float) v);
		return new BigDecimal(Float.toString((float) v)).setScale(precision, RoundingMode.HALF_UP)
				.toPlainString();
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
