package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * What the drawing classes of the selectors and sliders share: the widget's own area above a
 * label, all in a border (DisplayGui). InputPanel is the same for the input widgets that are
 * Panels.
 */
abstract class InputCanvas extends DisplayGui {

	static final long serialVersionUID = -6417476161487834843L;

	/**
	 * Places the widget's own parts in its area, the space above the label.
	 */
	abstract void layoutArea(Rectangle area);

	/**
	 * The least size of the widget's own area.
	 */
	abstract Dimension getAreaSize();

	// painted last, over the widget's own parts
	void paintLabelAndBorder(Graphics g) {
		label.paint(g);
		border.paint(g);
	}

	/**
	 * The widget's area inside the border, above the label.
	 */
	public void doLayout() {
		layoutArea(layoutLabelAndBorder());
	}

	public Dimension getMinimumSize() {
		Dimension a = getAreaSize();
		return sizeWithLabelAndBorder(a.width, a.height);
	}
}
