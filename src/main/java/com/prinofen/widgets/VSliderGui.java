package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the vertical slider: a track with a thumb to the right of a numeric scale
 * (minimum at the bottom), the label below, all in a border.
 *
 * Pressing or dragging the mouse moves the thumb to the pointer, the arrow keys move it by the
 * unit increment and Page Up/Down by the block increment; each user move fires an
 * AdjustmentEvent. setValue (a value from the PLC) moves the thumb without an event.
 */
public class VSliderGui extends Canvas implements Serializable {

	static final long serialVersionUID = 3518034367417069614L;

	// length of the thumb along the track; the scale's end ticks are half of it from the ends
	private static final int THUMB_LENGTH = 12;
	// width of the track column
	private static final int TRACK_WIDTH = 20;
	// width of the groove the thumb slides in
	private static final int GROOVE_WIDTH = 4;

	private Border border = new Border();
	private HLabel label = new HLabel();
	private VScale scale = new VScale(false, THUMB_LENGTH / 2);
	// the column the thumb moves in
	private Rectangle track = new Rectangle();

	private float minimum = 0;
	private float maximum = 100;
	private float value = 0;
	private float unitIncrement = 1;
	private float blockIncrement = 10;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector adjustmentListeners = new Vector();
	private Source source = new Source();

	public VSliderGui() {
		Input input = new Input();
		addMouseListener(input);
		addMouseMotionListener(input);
		addKeyListener(input);
	}

	public void addAdjustmentListener(AdjustmentListener l) {
		adjustmentListeners.addElement(l);
	}

	/**
	 * Moves the thumb to the value, held within minimum..maximum. No event is fired.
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
		scale.setMinimum(minimum);
		value = clamp(value);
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
		scale.setMaximum(maximum);
		value = clamp(value);
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return maximum;
	}

	public void setUnitIncrement(float f) {
		unitIncrement = f;
	}

	public float getUnitIncrement() {
		return unitIncrement;
	}

	public void setBlockIncrement(float f) {
		blockIncrement = f;
	}

	public float getBlockIncrement() {
		return blockIncrement;
	}

	public void setMajorTics(int n) {
		scale.setMajorTics(n);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return scale.getMajorTics();
	}

	public void setMinorTics(int n) {
		scale.setMinorTics(n);
		repaint();
	}

	public int getMinorTics() {
		return scale.getMinorTics();
	}

	public void setPrecision(int n) {
		scale.setPrecision(n);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return scale.getPrecision();
	}

	public void setScaleColor(Color c) {
		scale.setForeground(c);
		repaint();
	}

	public Color getScaleColor() {
		return scale.getForeground();
	}

	public void setScaleFont(Font f) {
		scale.setFont(f);
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return scale.getFont();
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
		scale.paint(g);

		int top = track.y + THUMB_LENGTH / 2;
		int bottom = track.y + track.height - THUMB_LENGTH / 2;
		int cx = track.x + track.width / 2;
		// the groove, sunk
		g.setColor(Color.lightGray);
		g.fill3DRect(cx - GROOVE_WIDTH / 2, top, GROOVE_WIDTH, bottom - top, false);
		// the thumb, raised, with a line at the value
		int y = position(value);
		g.setColor(Color.lightGray);
		g.fill3DRect(track.x + 2, y - THUMB_LENGTH / 2, track.width - 4, THUMB_LENGTH, true);
		g.setColor(Color.black);
		g.drawLine(track.x + 4, y, track.x + track.width - 5, y);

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
	 * The scale and the track side by side, centred, above the label.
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
		int sw = scale.getMinimumSize().width;
		int x = off + (d.width - sw - TRACK_WIDTH) / 2;
		scale.setBounds(new Rectangle(x, off, sw, h));
		track = new Rectangle(x + sw, off, TRACK_WIDTH, h);
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(s.width + TRACK_WIDTH, l.width) + b.width;
		int height = Math.max(s.height, 2 * THUMB_LENGTH) + l.height + b.height;
		return new Dimension(width, height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 60;
		return d;
	}

	private float clamp(float f) {
		if (f < minimum)
			f = minimum;
		if (f > maximum)
			f = maximum;
		return f;
	}

	// y of the thumb's centre for a value
	private int position(float f) {
		int top = track.y + THUMB_LENGTH / 2;
		int bottom = track.y + track.height - THUMB_LENGTH / 2;
		float ratio = maximum > minimum ? (f - minimum) / (maximum - minimum) : 0;
		return bottom - Math.round(ratio * (bottom - top));
	}

	// value at the y of the pointer
	private float valueAt(int y) {
		int top = track.y + THUMB_LENGTH / 2;
		int bottom = track.y + track.height - THUMB_LENGTH / 2;
		if (bottom <= top)
			return value;
		return minimum + (float) (bottom - y) / (bottom - top) * (maximum - minimum);
	}

	/**
	 * A move by the user: the thumb goes to the value and, when it moved, the listeners are told.
	 */
	private void userValue(float f) {
		f = clamp(f);
		if (f == value)
			return;
		value = f;
		repaint();
		AdjustmentEvent e = new AdjustmentEvent(source, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, Math.round(value));
		Vector l = (Vector) adjustmentListeners.clone();
		for (int i = 0; i < l.size(); i++)
			((AdjustmentListener) l.elementAt(i)).adjustmentValueChanged(e);
	}

	/**
	 * The user's mouse and keys; nothing while the slider is disabled.
	 */
	private class Input extends MouseAdapter implements KeyListener, Serializable {
		static final long serialVersionUID = -2457791329735813005L;

		public void mousePressed(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e.getY()));
		}

		public void mouseDragged(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e.getY()));
		}

		public void keyPressed(KeyEvent e) {
			if (!isEnabled())
				return;
			switch (e.getKeyCode()) {
			case KeyEvent.VK_UP:
			case KeyEvent.VK_RIGHT:
				userValue(value + unitIncrement);
				break;
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_LEFT:
				userValue(value - unitIncrement);
				break;
			case KeyEvent.VK_PAGE_UP:
				userValue(value + blockIncrement);
				break;
			case KeyEvent.VK_PAGE_DOWN:
				userValue(value - blockIncrement);
				break;
			}
		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * The source of the AdjustmentEvents: the slider seen as an Adjustable, in whole units.
	 */
	private class Source implements Adjustable, Serializable {
		static final long serialVersionUID = 4745204307513497040L;

		public int getOrientation() { return VERTICAL; }
		public void setMinimum(int min) { VSliderGui.this.setMinimum(min); }
		public int getMinimum() { return Math.round(minimum); }
		public void setMaximum(int max) { VSliderGui.this.setMaximum(max); }
		public int getMaximum() { return Math.round(maximum); }
		public void setUnitIncrement(int u) { unitIncrement = u; }
		public int getUnitIncrement() { return Math.round(unitIncrement); }
		public void setBlockIncrement(int b) { blockIncrement = b; }
		public int getBlockIncrement() { return Math.round(blockIncrement); }
		public void setVisibleAmount(int v) { }
		public int getVisibleAmount() { return 0; }
		public void setValue(int v) { VSliderGui.this.setValue(v); }
		public int getValue() { return Math.round(value); }
		public void addAdjustmentListener(AdjustmentListener l) { VSliderGui.this.addAdjustmentListener(l); }
		public void removeAdjustmentListener(AdjustmentListener l) { adjustmentListeners.removeElement(l); }
	}
}
