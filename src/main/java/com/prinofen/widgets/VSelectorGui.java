package com.prinofen.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the vertical selector: a track with one position per choice, the first at the
 * top, and a thumb on the selected one; the choices' labels to the left of the track when the
 * scale is visible; the label below, all in a border.
 *
 * A click selects the position nearest to it and, when the selection changed, fires an ItemEvent.
 * setSelection (a value from the PLC) selects without an event.
 */
public class VSelectorGui extends Canvas implements ItemSelectable, Serializable {

	static final long serialVersionUID = -6975153630049834062L;

	// length of the thumb along the track
	private static final int THUMB_LENGTH = 12;
	// width of the track column
	private static final int TRACK_WIDTH = 20;
	// width of the groove the thumb sits in
	private static final int GROOVE_WIDTH = 4;
	// tick length and the space between a tick and its label
	private static final int TICK_LENGTH = 4;
	private static final int LABEL_GAP = 2;

	private Border border = new Border();
	private HLabel label = new HLabel();
	// the labels' column and the track's column
	private Rectangle scale = new Rectangle();
	private Rectangle track = new Rectangle();

	private Choices choices = new Choices(new long[] { 0, 1, 2 }, new String[] { "0", "1", "2" });
	// index of the selected choice, -1 when there are no choices
	private int selected = 0;

	private boolean scaleVisible = true;
	private Color scaleColor = Color.black;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);

	// the beans register in their constructors, so the list is saved with the widget
	private Vector itemListeners = new Vector();

	public VSelectorGui() {
		addMouseListener(new Input());
	}

	public void addItemListener(ItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		itemListeners.removeElement(l);
	}

	/**
	 * The label of the selected choice, or null when there are no choices.
	 */
	public Object[] getSelectedObjects() {
		return selected >= 0 ? new Object[] { choices.labels[selected] } : null;
	}

	/**
	 * The value of the selected choice, 0 when there are no choices.
	 */
	public long getSelectedValue() {
		return selected >= 0 ? choices.values[selected] : 0;
	}

	/**
	 * Selects the first choice of this value. Without such a choice the selection stays as it is.
	 * No event is fired.
	 */
	public void setSelection(long value) {
		for (int i = 0; i < choices.values.length; i++) {
			if (choices.values[i] == value) {
				selected = i;
				repaint();
				return;
			}
		}
	}

	/**
	 * Sets the choices. The selected value stays selected when a choice still has it, else the
	 * first choice is.
	 */
	public void setChoices(Choices c) {
		long value = getSelectedValue();
		choices = c;
		selected = c.values.length > 0 ? 0 : -1;
		setSelection(value);
		doLayout();
		repaint();
	}

	public Choices getChoices() {
		return choices;
	}

	public void setScaleVisible(boolean f) {
		scaleVisible = f;
		doLayout();
		repaint();
	}

	public boolean isScaleVisible() {
		return scaleVisible;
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

	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	public void paint(Graphics g) {
		int n = choices.values.length;
		int cx = track.x + track.width / 2;
		// the groove, sunk
		if (n > 0) {
			g.setColor(Color.lightGray);
			g.fill3DRect(cx - GROOVE_WIDTH / 2, position(0), GROOVE_WIDTH, position(n - 1) - position(0), false);
		}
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
		if (selected >= 0) {
			int y = position(selected);
			g.setColor(Color.lightGray);
			g.fill3DRect(track.x + 2, y - THUMB_LENGTH / 2, track.width - 4, THUMB_LENGTH, true);
			g.setColor(Color.black);
			g.drawLine(track.x + 4, y, track.x + track.width - 5, y);
		}

		label.paint(g);
		border.paint(g);
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();

		if (w < min.width) w = min.width;
		if (h < min.height) h = min.height;

		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	/**
	 * The labels and the track side by side, centred, above the label.
	 */
	public void doLayout() {
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int bw = border.getMinimumSize().height;
		d.width -= bw;
		d.height -= bw;
		int off = bw / 2;

		int lh = label.getMinimumSize().height;
		int h = d.height - lh;
		int sw = getScaleSize().width;
		int x = off + (d.width - sw - TRACK_WIDTH) / 2;
		scale = new Rectangle(x, off, sw, h);
		track = new Rectangle(x + sw, off, TRACK_WIDTH, h);
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		Dimension s = getScaleSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(s.width + TRACK_WIDTH, l.width) + b.width;
		int height = Math.max(s.height, choices.values.length * THUMB_LENGTH) + l.height + b.height;
		return new Dimension(width, height);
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
		int w = 0;
		for (int i = 0; i < choices.labels.length; i++)
			w = Math.max(w, fm.stringWidth(choices.labels[i]));
		return new Dimension(w + LABEL_GAP, choices.labels.length * fm.getHeight());
	}

	// y of position i: the track is cut in one slot per choice, the position at a slot's middle
	private int position(int i) {
		int n = choices.values.length;
		return track.y + (2 * i + 1) * track.height / (2 * n);
	}

	/**
	 * A choice by the user: when the selection changed, the listeners are told.
	 */
	private void userSelect(int i) {
		if (i == selected)
			return;
		selected = i;
		repaint();
		ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, choices.labels[i], ItemEvent.SELECTED);
		Vector l = (Vector) itemListeners.clone();
		for (int k = 0; k < l.size(); k++)
			((ItemListener) l.elementAt(k)).itemStateChanged(e);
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
