package com.prinofen.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The display area of a two-state bitmap widget (ExtValveGui, ExtPipeGui): the value, the inverted
 * input and the flash interval, with the off and on states of ExtStateLight. The owner draws the
 * bitmap of the shown state into box, then calls paint, which draws that state's word. While the
 * shown state is on and the flash interval is set, the word blinks at that interval.
 */
public class ExtOnOffLight extends ExtStateLight implements Serializable {

	static final long serialVersionUID = -1693400563406373436L;

	/** Whether the shown state is the inverse of the value; the owners read it directly. */
	public boolean fInvert = false;

	/** 0: no flashing, else the blink period in ms (200..2000). */
	private int flashInterval = 0;
	/** The blinking thread; started by paint, ended by stopFlasher. */
	private transient Thread flasher;
	/** The blink phase in which the word is hidden. */
	private transient boolean flashOff;

	/** The state as read, before any inversion. */
	private boolean value;

	public ExtOnOffLight(Component owner, String offBitmap, String onBitmap) {
		super(owner, offBitmap, onBitmap);
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}

	/**
	 * The state shown: the value, inverted when the input is.
	 */
	boolean isOn() {
		return fInvert ? !getValue() : getValue();
	}

	public void setInputInverted(boolean inverted) {
		fInvert = inverted;
	}

	public boolean isInputInverted() {
		return fInvert;
	}

	/**
	 * 0 stops flashing; any other interval is clamped to 200..2000 ms, as ExtIndicatorLightGui does.
	 * The next paint starts the blinking.
	 */
	public void setFlashInterval(int interval) {
		flashInterval = interval == 0 ? 0 : Math.min(Math.max(interval, 200), 2000);
		if (flashInterval == 0)
			stopFlasher();
	}

	public int getFlashInterval() {
		return flashInterval;
	}

	/**
	 * Ends the blinking thread and shows the word again. A later paint restarts it while the flash
	 * interval is set.
	 */
	public synchronized void stopFlasher() {
		flasher = null;
		flashOff = false;
		notifyAll();
	}

	/**
	 * Room for the wider and taller of the two words.
	 */
	public Dimension getMinimumSize() {
		return wordsSize(new String[] { getOffWord(), getOnWord() }, new Font[] { getOffFont(), getOnFont() });
	}

	/**
	 * Draws the word of the shown state, unless it is in the hidden phase of its blinking.
	 */
	public void paint(Graphics g) {
		boolean on = isOn();
		boolean hidden;
		synchronized (this) {
			if (flashInterval > 0 && flasher == null)
				startFlasher();
			hidden = on && flashOff;
		}
		if (!hidden) {
			if (on)
				paintWord(g, getOnWord(), getOnFont(), getOnForeground());
			else
				paintWord(g, getOffWord(), getOffFont(), getOffForeground());
		}
	}

	private void startFlasher() {
		final Thread thread = new Thread("ExtOnOffLight flasher") {
			public void run() {
				flash(this);
			}
		};
		thread.setDaemon(true);
		flasher = thread;
		thread.start();
	}

	/**
	 * Turns the phase every interval until stopFlasher or another thread takes over; the owner is
	 * repainted only while the shown state is on, the only one that blinks.
	 */
	private synchronized void flash(Thread self) {
		while (flasher == self) {
			try {
				wait(flashInterval > 0 ? flashInterval : 200);
			} catch (InterruptedException e) {
				return;
			}
			if (flasher != self)
				return;
			flashOff = !flashOff;
			if (isOn())
				owner.repaint();
		}
	}
}
