package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the horizontal slider: a track with a thumb above a numeric scale (minimum at
 * the left), the label below, all in a border.
 *
 * Pressing or dragging the mouse moves the thumb to the pointer, the arrow keys move it by the
 * unit increment and Page Up/Down by the block increment; each user move fires an
 * AdjustmentEvent. setValue (a value from the PLC) moves the thumb without an event.
 */
public class HSliderGui extends LinearSliderGui implements Serializable {

	static final long serialVersionUID = -7395718206427359920L;

	// scale: tick lengths and the space between a major tick and its label
	private static final int MAJOR_LENGTH = 6;
	private static final int MINOR_LENGTH = 3;
	private static final int LABEL_GAP = 2;

	// the scale below the track
	private Rectangle scale = new Rectangle();
	private int precision = 0;
	private int majorTics = 5;
	private int minorTics = 1;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	private Color scaleColor = Color.black;

	public HSliderGui() {
		super(Adjustable.HORIZONTAL);
	}

	/** Number of major intervals, at least 1. */
	public void setMajorTics(int n) {
		majorTics = Math.max(n, 1);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return majorTics;
	}

	/** Number of minor ticks between two major ticks, 0 or more. */
	public void setMinorTics(int n) {
		minorTics = Math.max(n, 0);
		repaint();
	}

	public int getMinorTics() {
		return minorTics;
	}

	/** Number of decimals of the scale labels, 0 or more. */
	public void setPrecision(int n) {
		precision = Math.max(n, 0);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return precision;
	}

	public void setScaleColor(Color c) {
		scaleColor = c;
		repaint();
	}

	public Color getScaleColor() {
		return scaleColor;
	}

	public void setScaleFont(Font f) {
		scaleFont = f;
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return scaleFont;
	}

	public void paint(Graphics g) {
		paintScale(g);

		int left = track.x + THUMB_LENGTH / 2;
		int right = track.x + track.width - THUMB_LENGTH / 2;
		int cy = track.y + track.height / 2;
		// the groove, sunk
		g.setColor(Color.lightGray);
		g.fill3DRect(left, cy - GROOVE_WIDTH / 2, right - left, GROOVE_WIDTH, false);
		// the thumb, raised, with a line at the value
		int x = position(value);
		g.setColor(Color.lightGray);
		g.fill3DRect(x - THUMB_LENGTH / 2, track.y + 2, THUMB_LENGTH, track.height - 4, true);
		g.setColor(Color.black);
		g.drawLine(x, track.y + 4, x, track.y + track.height - 5);

		paintLabelAndBorder(g);
	}

	/**
	 * The track above the scale, centred vertically.
	 */
	void layoutArea(Rectangle area) {
		int sh = getScaleSize().height;
		int y = area.y + (area.height - TRACK_WIDTH - sh) / 2;
		track = new Rectangle(area.x, y, area.width, TRACK_WIDTH);
		scale = new Rectangle(area.x, y + TRACK_WIDTH, area.width, sh);
	}

	Dimension getAreaSize() {
		Dimension s = getScaleSize();
		return new Dimension(s.width, TRACK_WIDTH + s.height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 20;
		return d;
	}

	/**
	 * Ticks below the track, one at each end of the thumb's travel, and a label below each major
	 * tick. Labels that would cross the ends are held inside.
	 */
	private void paintScale(Graphics g) {
		FontMetrics fm = g.getFontMetrics(scaleFont);
		int top = scale.y;
		g.setColor(scaleColor);
		g.setFont(scaleFont);
		g.drawLine(position(minimum), top, position(maximum), top);
		for (int i = 0; i <= majorTics; i++) {
			int x = tickX((double) i / majorTics);
			g.drawLine(x, top, x, top + MAJOR_LENGTH);
			if (i < majorTics) {
				for (int j = 1; j <= minorTics; j++) {
					int xx = tickX((i + (double) j / (minorTics + 1)) / majorTics);
					g.drawLine(xx, top, xx, top + MINOR_LENGTH);
				}
			}
			String text = getScaleLabel(i, majorTics, precision);
			int w = fm.stringWidth(text);
			int lx = x - w / 2;
			if (lx + w > scale.x + scale.width)
				lx = scale.x + scale.width - w;
			if (lx < scale.x)
				lx = scale.x;
			g.drawString(text, lx, top + MAJOR_LENGTH + LABEL_GAP + fm.getAscent());
		}
	}

	// x of the point at fraction f (0 left, 1 right) of the thumb's travel
	private int tickX(double f) {
		int left = track.x + THUMB_LENGTH / 2;
		int right = track.x + track.width - THUMB_LENGTH / 2;
		return left + (int) Math.round(f * (right - left));
	}

	// the scale's minimum size: room for each label under its major tick
	private Dimension getScaleSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		int labelWidth = 0;
		for (int i = 0; i <= majorTics; i++)
			labelWidth = Math.max(labelWidth, fm.stringWidth(getScaleLabel(i, majorTics, precision)));
		int width = Math.max(majorTics * (labelWidth + LABEL_GAP) + THUMB_LENGTH, 2 * THUMB_LENGTH);
		return new Dimension(width, MAJOR_LENGTH + LABEL_GAP + fm.getHeight());
	}

	// x of the thumb's centre for a value
	private int position(float f) {
		float ratio = maximum > minimum ? (f - minimum) / (maximum - minimum) : 0;
		return tickX(ratio);
	}

	// value at the x of the pointer
	float valueAt(MouseEvent e) {
		int left = track.x + THUMB_LENGTH / 2;
		int right = track.x + track.width - THUMB_LENGTH / 2;
		if (right <= left)
			return value;
		return minimum + (float) (e.getX() - left) / (right - left) * (maximum - minimum);
	}
}
