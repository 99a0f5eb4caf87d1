package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Vertical bar indicator: a numeric scale with the bar on its right, filled from the bottom up to
 * the value, above the label, inside a border. A line across the bar marks each limit that lies
 * inside the range, in the limit's colour.
 */
public class VIndicatorGui extends ScaleIndicatorGui implements Serializable {

	static final long serialVersionUID = 1392203517409842765L;

	// The scale has the bar's exact height, so its end ticks line up with the ends of the bar.
	protected VScale scale = new VScale(false, 0);
	protected VBarBargraph bar = new VBarBargraph();

	public VIndicatorGui() {
		super();
		scale.setMinimum(bar.getMinimum());
		scale.setMaximum(bar.getMaximum());
	}

	Scale getScale() {
		return scale;
	}

	Bar getBar() {
		return bar;
	}

	public void paint(Graphics g) {
		bar.paint(g);
		paintLimits(g);
		scale.paint(g);
		label.paint(g);
		paintBorder(g);
	}

	/** A horizontal line, f of the height up from the bottom of the bar. */
	void drawLimit(Graphics g, Rectangle box, float f) {
		int y = box.y + box.height - Math.round(f * box.height);
		g.drawLine(box.x, y, box.x + box.width - 1, y);
	}

	/**
	 * The border fills the whole size; inside it the scale and the bar share the height above the
	 * label, the scale taking its minimum width. Example: 100x150, border 4 (inset 8), label 15,
	 * scale 30 wide: scale (4,4,30,127), bar (34,4,62,127), label (4,131,92,15).
	 */
	public void doLayout() {
		Rectangle r = layoutLabelAndBorder();
		int sw = scale.getMinimumSize().width;
		scale.setBounds(new Rectangle(r.x, r.y, sw, r.height));
		bar.setBounds(new Rectangle(r.x + sw, r.y, r.width - sw, r.height));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 60;
		return d;
	}

	/**
	 * Width is scale plus bar, or the label if wider, plus the border. Height is the taller of
	 * scale and bar plus the label and the border.
	 */
	public Dimension getMinimumSize() {
		Dimension scaleSize = scale.getMinimumSize();
		Dimension barSize = bar.getMinimumSize();
		return sizeWithLabelAndBorder(scaleSize.width + barSize.width,
				Math.max(scaleSize.height, barSize.height));
	}
}
