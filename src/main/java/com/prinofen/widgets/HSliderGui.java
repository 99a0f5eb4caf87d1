package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * Drawing part of the horizontal slider: a track with a thumb above a numeric scale (minimum at
 * the left), the label below, all in a border.
 *
 * Pressing or dragging the mouse moves the thumb to the pointer, the arrow keys move it by the
 * unit increment and Page Up/Down by the block increment; each user move fires an
 * AdjustmentEvent. setValue (a value from the PLC) moves the thumb without an event.
 */
public class HSliderGui extends Canvas implements Serializable {

	static final long serialVersionUID = -7395718206427359920L;

	// length of the thumb along the track; the scale's end ticks are half of it from the ends
	private static final int THUMB_LENGTH = 12;
	// height of the track row
	private static final int TRACK_WIDTH = 20;
	// scale: tick lengths and the space between a major tick and its label
	private static final int MAJOR_LENGTH = 6;
	private static final int MINOR_LENGTH = 3;
	private static final int LABEL_GAP = 2;
	// width of the groove the thumb slides in
	private static final int GROOVE_WIDTH = 4;

	private Border border = new Border();
	private HLabel label = new HLabel();
	// the row the thumb moves in, and the scale below it
	private Rectangle track = new Rectangle();
	private Rectangle scale = new Rectangle();
	private int precision = 0;
	private int majorTics = 5;
	private int minorTics = 1;
	private Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	private Color scaleColor = Color.black;

	private float minimum = 0;
	private float maximum = 100;
	private float value = 0;
	private float unitIncrement = 1;
	private float blockIncrement = 10;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector adjustmentListeners = new Vector();
	private Source source = new Source();

	public HSliderGui() {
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
	 * The track above the scale, centred vertically, above the label.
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
		int sh = getScaleSize().height;
		int y = off + (h - TRACK_WIDTH - sh) / 2;
		track = new Rectangle(off, y, d.width, TRACK_WIDTH);
		scale = new Rectangle(off, y + TRACK_WIDTH, d.width, sh);
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		Dimension s = getScaleSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(s.width, l.width) + b.width;
		int height = TRACK_WIDTH + s.height + l.height + b.height;
		return new Dimension(width, height);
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
			String text = getScaleLabel(i);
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
			labelWidth = Math.max(labelWidth, fm.stringWidth(getScaleLabel(i)));
		int width = Math.max(majorTics * (labelWidth + LABEL_GAP) + THUMB_LENGTH, 2 * THUMB_LENGTH);
		return new Dimension(width, MAJOR_LENGTH + LABEL_GAP + fm.getHeight());
	}

	// label of major tick i, counted from the left, as VScale writes it
	private String getScaleLabel(int i) {
		double v = (i == majorTics) ? maximum
				: minimum + ((double) maximum - minimum) * i / majorTics;
		if (Double.isNaN(v) || Double.isInfinite(v))
			return String.valueOf((float) v);
		return new BigDecimal(Float.toString((float) v)).setScale(precision, RoundingMode.HALF_UP)
				.toPlainString();
	}

	private float clamp(float f) {
		if (f < minimum)
			f = minimum;
		if (f > maximum)
			f = maximum;
		return f;
	}

	// x of the thumb's centre for a value
	private int position(float f) {
		float ratio = maximum > minimum ? (f - minimum) / (maximum - minimum) : 0;
		return tickX(ratio);
	}

	// value at the x of the pointer
	private float valueAt(int x) {
		int left = track.x + THUMB_LENGTH / 2;
		int right = track.x + track.width - THUMB_LENGTH / 2;
		if (right <= left)
			return value;
		return minimum + (float) (x - left) / (right - left) * (maximum - minimum);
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
		static final long serialVersionUID = 6610932717395245812L;

		public void mousePressed(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e.getX()));
		}

		public void mouseDragged(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e.getX()));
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
		static final long serialVersionUID = -1163360419728384513L;

		public int getOrientation() { return HORIZONTAL; }
		public void setMinimum(int min) { HSliderGui.this.setMinimum(min); }
		public int getMinimum() { return Math.round(minimum); }
		public void setMaximum(int max) { HSliderGui.this.setMaximum(max); }
		public int getMaximum() { return Math.round(maximum); }
		public void setUnitIncrement(int u) { unitIncrement = u; }
		public int getUnitIncrement() { return Math.round(unitIncrement); }
		public void setBlockIncrement(int b) { blockIncrement = b; }
		public int getBlockIncrement() { return Math.round(blockIncrement); }
		public void setVisibleAmount(int v) { }
		public int getVisibleAmount() { return 0; }
		public void setValue(int v) { HSliderGui.this.setValue(v); }
		public int getValue() { return Math.round(value); }
		public void addAdjustmentListener(AdjustmentListener l) { HSliderGui.this.addAdjustmentListener(l); }
		public void removeAdjustmentListener(AdjustmentListener l) { adjustmentListeners.removeElement(l); }
	}
}
