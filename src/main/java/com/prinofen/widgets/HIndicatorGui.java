package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Horizontal bar indicator: the bar filled from the left up to the value, the numeric scale below
 * it, above the label, inside a border. A line across the bar marks each limit that lies inside
 * the range, in the limit's colour. With valueVisible the value is written right of the bar, in
 * valueFont and the scale's colour and precision.
 */
public class HIndicatorGui extends ScaleIndicatorGui implements Serializable {

	static final long serialVersionUID = -1538740276412931208L;

	// space between the bar and the value text
	private static final int VALUE_GAP = 4;

	protected HScale scale = new HScale();
	protected HBar bar = new HBar();
	private boolean valueVisible = false;
	private Font valueFont = new Font("SansSerif", Font.PLAIN, 12);

	public HIndicatorGui() {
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
		if (valueVisible) {
			Rectangle box = bar.box;
			FontMetrics fm = g.getFontMetrics(valueFont);
			g.setColor(scale.getForeground());
			g.setFont(valueFont);
			g.drawString(format(bar.getValue()), box.x + box.width + VALUE_GAP,
					box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent());
		}
		label.paint(g);
		paintBorder(g);
	}

	/** A vertical line, f of the width right of the left end of the bar. */
	void drawLimit(Graphics g, Rectangle box, float f) {
		int x = box.x + Math.round(f * box.width);
		g.drawLine(x, box.y, x, box.y + box.height - 1);
	}

	/** The value with the scale's number of decimals. */
	private String format(float f) {
		return Scale.format(f, scale.getPrecision());
	}

	/** Width kept right of the bar for the value: the wider of the range ends, and the gap. */
	private int getValueWidth() {
		if (!valueVisible)
			return 0;
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(valueFont);
		return VALUE_GAP + Math.max(fm.stringWidth(format(bar.getMinimum())),
				fm.stringWidth(format(bar.getMaximum())));
	}

	/**
	 * The border fills the whole size; inside it the bar takes the height left above the scale
	 * and the label, and the width left of the value. Example: 200x80, border 4 (inset 8), label
	 * 15, scale 20 high, no value: bar (4,4,192,37), scale (4,41,192,20), label (4,61,192,15).
	 */
	public void doLayout() {
		Rectangle r = layoutLabelAndBorder();
		int sh = scale.getMinimumSize().height;
		int bh = r.height - sh;
		int bw = r.width - getValueWidth();
		bar.setBounds(new Rectangle(r.x, r.y, bw, bh));
		scale.setBounds(new Rectangle(r.x, r.y + bh, bw, sh));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 20;
		return d;
	}

	/**
	 * Width is the wider of scale and bar plus the value, or the label if wider, plus the border.
	 * Height is bar (or value), scale, label and border.
	 */
	public Dimension getMinimumSize() {
		Dimension scaleSize = scale.getMinimumSize();
		Dimension barSize = bar.getMinimumSize();
		int barHeight = barSize.height;
		if (valueVisible)
			barHeight = Math.max(barHeight, Toolkit.getDefaultToolkit().getFontMetrics(valueFont).getHeight());
		return sizeWithLabelAndBorder(Math.max(scaleSize.width, barSize.width) + getValueWidth(),
				barHeight + scaleSize.height);
	}

	public void setValueVisible(boolean b) {
		valueVisible = b;
		doLayout();
		repaint();
	}

	public boolean isValueVisible() {
		return valueVisible;
	}

	public void setValueFont(Font f) {
		valueFont = f;
		doLayout();
		repaint();
	}

	public Font getValueFont() {
		return valueFont;
	}
}
