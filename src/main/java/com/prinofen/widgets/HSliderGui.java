package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the horizontal slider: a track with a thumb above a numeric scale (HScale,
 * minimum at the left), the label below, all in a border.
 *
 * Pressing or dragging the mouse moves the thumb to the pointer, the arrow keys move it by the
 * unit increment and Page Up/Down by the block increment; each user move fires an
 * AdjustmentEvent. setValue (a value from the PLC) moves the thumb without an event.
 */
public class HSliderGui extends LinearSliderGui implements Serializable {

	static final long serialVersionUID = -7395718206427359920L;

	// the scale below the track; its end ticks lie at the ends of the thumb's travel
	private HScale scale = new HScale();

	public HSliderGui() {
		super(Adjustable.HORIZONTAL);
	}

	Scale getScale() {
		return scale;
	}

	public void paint(Graphics g) {
		scale.paint(g);

		paintGroove(g, track, true, track.x + THUMB_LENGTH / 2, track.x + track.width - THUMB_LENGTH / 2);
		paintThumb(g, track, true, position(value));

		paintLabelAndBorder(g);
	}

	/**
	 * The track above the scale, centred vertically; the scale spans the thumb's travel.
	 */
	void layoutArea(Rectangle area) {
		int sh = scale.getMinimumSize().height;
		int y = area.y + (area.height - TRACK_WIDTH - sh) / 2;
		track = new Rectangle(area.x, y, area.width, TRACK_WIDTH);
		scale.setBounds(new Rectangle(area.x + THUMB_LENGTH / 2, y + TRACK_WIDTH, area.width - THUMB_LENGTH + 1, sh));
	}

	Dimension getAreaSize() {
		Dimension s = scale.getMinimumSize();
		return new Dimension(s.width + THUMB_LENGTH, TRACK_WIDTH + s.height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 20;
		return d;
	}

	// x of the thumb's centre for a value
	private int position(float f) {
		int left = track.x + THUMB_LENGTH / 2;
		int right = track.x + track.width - THUMB_LENGTH / 2;
		float ratio = maximum > minimum ? (f - minimum) / (maximum - minimum) : 0;
		return left + Math.round(ratio * (right - left));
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
