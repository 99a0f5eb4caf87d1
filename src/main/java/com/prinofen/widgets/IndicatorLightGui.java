package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * An indicator light drawn in one of four shapes above its label, inside a border. The shape is
 * filled with the background of the state shown and holds that state's word in its foreground
 * and font. A non-zero value is on; inputInverted swaps on and off. While on, with a flash
 * interval set, the light alternates between its on and off look at that interval.
 */
public class IndicatorLightGui extends DisplayGui implements Runnable, Serializable {

	static final long serialVersionUID = -6287335519730428457L;

	/** Shapes, as IndicatorShapeEditor offers them. */
	public static final int RECT_LIGHT = 0;
	public static final int RNDRECT_LIGHT = 1;
	public static final int OVAL_LIGHT = 2;
	public static final int CIRCLE_LIGHT = 3;

	// the space between the shape and its word, on each side
	private static final int WORD_MARGIN = 4;

	/** Area of the light, above the label. */
	private Rectangle box = new Rectangle();

	private boolean value = false;
	private boolean fInvert = false;
	private int shape = RECT_LIGHT;

	private String offWord = "OFF";
	private Color offBackground = Color.gray;
	private Color offForeground = Color.black;
	private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
	private String onWord = "ON";
	private Color onBackground = Color.green;
	private Color onForeground = Color.black;
	private Font onFont = new Font("SansSerif", Font.PLAIN, 12);

	/** Flash interval in ms; 0 means no flashing. */
	private int flashDelay = 0;
	private transient Thread flasher;
	/** True during the half period in which a flashing light shows its off look. */
	private transient boolean fFlash;

	public IndicatorLightGui() {
	}

	/**
	 * paint also drives the flasher, as ExtIndicatorLightGui does: a delay of 0 stops the thread,
	 * a positive delay with no thread starts one.
	 */
	public synchronized void paint(Graphics g) {
		if (flashDelay == 0 && flasher != null) {
			stopFlasher();
		} else if (flashDelay > 0 && flasher == null) {
			flasher = new Thread(this);
			flasher.setDaemon(true);
			flasher.start();
		}

		boolean on = fInvert ? !value : value;
		// The word, its colour and font follow the state; only the fill blinks.
		boolean lit = on && !fFlash;
		g.setColor(lit ? onBackground : offBackground);
		Rectangle r = getShapeBounds();
		switch (shape) {
		case RNDRECT_LIGHT:
			int arc = Math.min(r.width, r.height) / 2;
			g.fillRoundRect(r.x, r.y, r.width, r.height, arc, arc);
			break;
		case OVAL_LIGHT:
		case CIRCLE_LIGHT:
			g.fillOval(r.x, r.y, r.width, r.height);
			break;
		default:
			g.fillRect(r.x, r.y, r.width, r.height);
			break;
		}

		if (on)
			paintText(g, box, 0, onWord, onFont, onForeground);
		else
			paintText(g, box, 0, offWord, offFont, offForeground);

		label.paint(g);
		paintBorder(g);
	}

	/** The box, or for a circle the largest square centred in it. */
	private Rectangle getShapeBounds() {
		if (shape != CIRCLE_LIGHT)
			return box;
		int d = Math.min(box.width, box.height);
		return new Rectangle(box.x + (box.width - d) / 2, box.y + (box.height - d) / 2, d, d);
	}

	/**
	 * The flasher holds this object's monitor only while it is not waiting, so paint and
	 * stopFlasher run in between. Each tick turns the flash phase and repaints an on light.
	 */
	public synchronized void run() {
		while (flasher == Thread.currentThread()) {
			try {
				wait(flashDelay);
			} catch (InterruptedException e) {
			}
			if (flasher == Thread.currentThread()) {
				fFlash = !fFlash;
				if (fInvert ? !value : value)
					repaint();
			}
		}
	}

	/** Stops the flasher; the next paint shows the steady look and restarts it if needed. */
	public synchronized void stopFlasher() {
		flasher = null;
		fFlash = false;
		notifyAll();
	}

	public void removeNotify() {
		stopFlasher();
		super.removeNotify();
	}

	/** Any non-zero value is on. */
	public void setValue(long value) {
		this.value = value != 0;
		repaint();
	}

	/**
	 * The border covers the whole light, the shape takes the space above the label, as in
	 * ExtIndicatorLightGui.
	 */
	public void doLayout() {
		box = layoutLabelAndBorder();
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		return d;
	}

	/** The wider word with its margins over the label, plus the border. */
	public Dimension getMinimumSize() {
		FontMetrics offMetrics = Toolkit.getDefaultToolkit().getFontMetrics(offFont);
		FontMetrics onMetrics = Toolkit.getDefaultToolkit().getFontMetrics(onFont);
		int width = Math.max(offMetrics.stringWidth(offWord), onMetrics.stringWidth(onWord));
		int height = Math.max(offMetrics.getHeight(), onMetrics.getHeight());
		return sizeWithLabelAndBorder(width + 2 * WORD_MARGIN, height + 2 * WORD_MARGIN);
	}

	public void setOffWord(String s) {
		offWord = s;
		repaint();
	}

	public String getOffWord() {
		return offWord;
	}

	public void setOffWordBackground(Color c) {
		offBackground = c;
		repaint();
	}

	public Color getOffWordBackground() {
		return offBackground;
	}

	public void setOffWordForeground(Color c) {
		offForeground = c;
		repaint();
	}

	public Color getOffWordForeground() {
		return offForeground;
	}

	public void setOffWordFont(Font f) {
		offFont = f;
		repaint();
	}

	public Font getOffWordFont() {
		return offFont;
	}

	public void setOnWord(String s) {
		onWord = s;
		repaint();
	}

	public String getOnWord() {
		return onWord;
	}

	public void setOnWordBackground(Color c) {
		onBackground = c;
		repaint();
	}

	public Color getOnWordBackground() {
		return onBackground;
	}

	public void setOnWordForeground(Color c) {
		onForeground = c;
		repaint();
	}

	public Color getOnWordForeground() {
		return onForeground;
	}

	public void setOnWordFont(Font f) {
		onFont = f;
		repaint();
	}

	public Font getOnWordFont() {
		return onFont;
	}

	/** 0 turns flashing off; other values are held to 200..2000 ms, as ExtIndicatorLightGui. */
	public void setFlashInterval(int interval) {
		if (interval == 0) {
			flashDelay = 0;
			stopFlasher();
		} else
			flashDelay = Math.min(Math.max(interval, 200), 2000);
		// The repaint makes paint start the flasher.
		repaint();
	}

	public int getFlashInterval() {
		return flashDelay;
	}

	/** One of RECT_LIGHT, RNDRECT_LIGHT, OVAL_LIGHT, CIRCLE_LIGHT. */
	public void setShape(int shape) {
		this.shape = shape;
		repaint();
	}

	public int getShape() {
		return shape;
	}

	public void setInputInverted(boolean inverted) {
		fInvert = inverted;
		repaint();
	}

	public boolean isInputInverted() {
		return fInvert;
	}
}
