package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * Drawing part of the horizontal selector: a track with one position per choice, the first at the
 * left, and a thumb on the selected one; the choices' labels below the track when the scale is
 * visible; the label below, all in a border.
 *
 * A click selects the position nearest to it and, when the selection changed, fires an ItemEvent.
 * setSelection (a value from the PLC) selects without an event.
 */
public class HSelectorGui extends SelectorGui implements ItemSelectable, Serializable {

	static final long serialVersionUID = 8164252279473069158L;

	// tick length and the space between a tick and its label
	private static final int TICK_LENGTH = 4;
	private static final int LABEL_GAP = 2;

	// the labels' row and the track's row
	private Rectangle scale = new Rectangle();
	private Rectangle track = new Rectangle();

	public HSelectorGui() {
		addMouseListener(new Input());
	}

	public void paint(Graphics g) {
		int n = choices.values.length;
		if (n > 0)
			paintGroove(g, track, true, position(0), position(n - 1));
		// a tick and a label at each position
		if (scaleVisible) {
			FontMetrics fm = g.getFontMetrics(scaleFont);
			g.setColor(scaleColor);
			g.setFont(scaleFont);
			for (int i = 0; i < n; i++) {
				int x = position(i);
				int bottom = track.y + track.height - 1;
				g.drawLine(x, bottom, x, bottom - TICK_LENGTH);
				String text = choices.labels[i];
				g.drawString(text, x - fm.stringWidth(text) / 2, scale.y + LABEL_GAP + fm.getAscent());
			}
		}
		// the thumb on the selected position
		if (selected >= 0)
			paintThumb(g, track, true, position(selected));

		paintLabelAndBorder(g);
	}

	/**
	 * The track above the labels, centred vertically.
	 */
	void layoutArea(Rectangle area) {
		int sh = getScaleSize().height;
		int y = area.y + (area.height - TRACK_WIDTH - sh) / 2;
		track = new Rectangle(area.x, y, area.width, TRACK_WIDTH);
		scale = new Rectangle(area.x, y + TRACK_WIDTH, area.width, sh);
	}

	Dimension getAreaSize() {
		Dimension s = getScaleSize();
		return new Dimension(Math.max(s.width, choices.values.length * THUMB_LENGTH), TRACK_WIDTH + s.height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		return d;
	}

	// the labels' row: the widest label for each choice, one line high; nothing when not visible
	private Dimension getScaleSize() {
		if (!scaleVisible)
			return new Dimension(0, 0);
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		return new Dimension(choices.labels.length * (widestLabel(fm) + LABEL_GAP), LABEL_GAP + fm.getHeight());
	}

	// x of position i: the track is cut in one slot per choice, the position at a slot's middle
	private int position(int i) {
		int n = choices.values.length;
		return track.x + (2 * i + 1) * track.width / (2 * n);
	}

	/**
	 * The user's mouse: a press selects the slot it is in; nothing while the selector is disabled.
	 */
	private class Input extends MouseAdapter implements Serializable {
		static final long serialVersionUID = -5380637791840719473L;

		public void mousePressed(MouseEvent e) {
			int n = choices.values.length;
			if (!isEnabled() || n == 0 || track.width <= 0)
				return;
			int i = (e.getX() - track.x) * n / track.width;
			userSelect(Math.min(Math.max(i, 0), n - 1));
		}
	}
}
