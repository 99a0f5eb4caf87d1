package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the vertical slider: a track with a thumb to the right of a numeric scale
 * (minimum at the bottom), the label below, all in a border.
 *
 * Pressing or dragging the mouse moves the thumb to the pointer, the arrow keys move it by the
 * unit increment and Page Up/Down by the block increment; each user move fires an
 * AdjustmentEvent. setValue (a value from the PLC) moves the thumb without an event.
 */
public class VSliderGui extends LinearSliderGui implements Serializable {

	static final long serialVersionUID = 3518034367417069614L;

	// the scale to the left of the track
	private VScale scale = new VScale(false, THUMB_LENGTH / 2);

	public VSliderGui() {
		super(Adjustable.VERTICAL);
	}

	Scale getScale() {
		return scale;
	}

	public void paint(Graphics g) {
		scale.paint(g);

		paintGroove(g, track, false, track.y + THUMB_LENGTH / 2, track.y + track.height - THUMB_LENGTH / 2);
		paintThumb(g, track, false, position(value));

		paintLabelAndBorder(g);
	}

	/**
	 * The scale and the track side by side, centred.
	 */
	void layoutArea(Rectangle area) {
		int sw = scale.getMinimumSize().width;
		int x = area.x + (area.width - sw - TRACK_WIDTH) / 2;
		scale.setBounds(new Rectangle(x, area.y, sw, area.height));
		track = new Rectangle(x + sw, area.y, TRACK_WIDTH, area.height);
	}

	Dimension getAreaSize() {
		Dimension s = scale.getMinimumSize();
		return new Dimension(s.width + TRACK_WIDTH, Math.max(s.height, 2 * THUMB_LENGTH));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 60;
		return d;
	}

	// y of the thumb's centre for a value
	private int position(float f) {
		int top = track.y + THUMB_LENGTH / 2;
		int bottom = track.y + track.height - THUMB_LENGTH / 2;
		float ratio = maximum > minimum ? (f - minimum) / (maximum - minimum) : 0;
		return bottom - Math.round(ratio * (bottom - top));
	}

	// value at the y of the pointer
	float valueAt(MouseEvent e) {
		int top = track.y + THUMB_LENGTH / 2;
		int bottom = track.y + track.height - THUMB_LENGTH / 2;
		if (bottom <= top)
			return value;
		return minimum + (float) (bottom - e.getY()) / (bottom - top) * (maximum - minimum);
	}
}
