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
 * Drawing part of the vertical selector: a track with one position per choice, the first at the
 * top, and a thumb on the selected one; the choices' labels to the left of the track when the
 * scale is visible; the label below, all in a border.
 *
 * A click selects the position nearest to it and, when the selection changed, fires an ItemEvent.
 * setSelection (a value from the PLC) selects without an event.
 */
public class VSelectorGui extends SelectorGui implements ItemSelectable, Serializable {

	static final long serialVersionUID = -6975153630049834062L;

	// tick length and the space between a tick and its label
	private static final int TICK_LENGTH = 4;
	private static final int LABEL_GAP = 2;

	// the labels' column and the track's column
	private Rectangle scale = new Rectangle();
	private Rectangle track = new Rectangle();

	public VSelectorGui() {
		addMouseListener(new Input());
	}

	public void paint(Graphics g) {
		int n = choices.values.length;
		if (n > 0)
			paintGroove(g, track, false, position(0), position(n - 1));
		// a tick and a label at each position
		if (scaleVisible) {
			FontMetrics fm = g.getFontMetrics(scaleFont);
			g.setColor(scaleColor);
			g.setFont(scaleFont);
			for (int i = 0; i < n; i++) {
				int y = position(i);
				g.drawLine(track.x, y, track.x + TICK_LENGTH, y);
				String text = choices.labels[i];
				g.drawString(text, track.x - LABEL_GAP - fm.stringWidth(text), y + (fm.getAscent() - fm.getDescent()) / 2);
			}
		}
		// the thumb on the selected position
		if (selected >= 0)
			paintThumb(g, track, false, position(selected));

		paintLabelAndBorder(g);
	}

	/**
	 * The labels and the track side by side, centred.
	 */
	void layoutArea(Rectangle area) {
		int sw = getScaleSize().width;
		int x = area.x + (area.width - sw - TRACK_WIDTH) / 2;
		scale = new Rectangle(x, area.y, sw, area.height);
		track = new Rectangle(x + sw, area.y, TRACK_WIDTH, area.height);
	}

	Dimension getAreaSize() {
		Dimension s = getScaleSize();
		return new Dimension(s.width + TRACK_WIDTH, Math.max(s.height, choices.values.length * THUMB_LENGTH));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		return d;
	}

	// the labels' column: the widest label and a line per choice; nothing when not visible
	private Dimension getScaleSize() {
		if (!scaleVisible)
			return new Dimension(0, 0);
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		return new Dimension(widestLabel(fm) + LABEL_GAP, choices.labels.length * fm.getHeight());
	}

	// y of position i: the track is cut in one slot per choice, the position at a slot's middle
	private int position(int i) {
		int n = choices.values.length;
		return track.y + (2 * i + 1) * track.height / (2 * n);
	}

	/**
	 * The user's mouse: a press selects the slot it is in; nothing while the selector is disabled.
	 */
	private class Input extends MouseAdapter implements Serializable {
		static final long serialVersionUID = 2790153389036017542L;

		public void mousePressed(MouseEvent e) {
			int n = choices.values.length;
			if (!isEnabled() || n == 0 || track.height <= 0)
				return;
			int i = (e.getY() - track.y) * n / track.height;
			userSelect(Math.min(Math.max(i, 0), n - 1));
		}
	}
}
