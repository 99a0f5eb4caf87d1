package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * What the horizontal and vertical sliders share: a thumb moving along a track. Pressing or
 * dragging the mouse moves the thumb to the pointer, the arrow keys move it by the unit increment
 * and Page Up/Down by the block increment.
 */
abstract class LinearSliderGui extends SliderGui {

	static final long serialVersionUID = -3900664519335954961L;

	// the row or column the thumb moves in
	Rectangle track = new Rectangle();

	private float unitIncrement = 1;
	private float blockIncrement = 10;

	// Adjustable.HORIZONTAL or VERTICAL
	private final int orientation;
	private Source source = new Source();

	LinearSliderGui(int orientation) {
		this.orientation = orientation;
		Input input = new Input();
		addMouseListener(input);
		addMouseMotionListener(input);
		addKeyListener(input);
	}

	/**
	 * The value at the pointer.
	 */
	abstract float valueAt(MouseEvent e);

	Adjustable getAdjustable() {
		return source;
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

	/**
	 * The user's mouse and keys; nothing while the slider is disabled.
	 */
	private class Input extends MouseAdapter implements KeyListener, Serializable {
		static final long serialVersionUID = -4142820630008531904L;

		public void mousePressed(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e));
		}

		public void mouseDragged(MouseEvent e) {
			if (isEnabled())
				userValue(valueAt(e));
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
	 * The slider seen as an Adjustable, in whole units.
	 */
	private class Source implements Adjustable, Serializable {
		static final long serialVersionUID = -2597358436279851742L;

		public int getOrientation() { return orientation; }
		public void setMinimum(int min) { LinearSliderGui.this.setMinimum(min); }
		public int getMinimum() { return Math.round(minimum); }
		public void setMaximum(int max) { LinearSliderGui.this.setMaximum(max); }
		public int getMaximum() { return Math.round(maximum); }
		public void setUnitIncrement(int u) { unitIncrement = u; }
		public int getUnitIncrement() { return Math.round(unitIncrement); }
		public void setBlockIncrement(int b) { blockIncrement = b; }
		public int getBlockIncrement() { return Math.round(blockIncrement); }
		public void setVisibleAmount(int v) { }
		public int getVisibleAmount() { return 0; }
		public void setValue(int v) { LinearSliderGui.this.setValue(v); }
		public int getValue() { return Math.round(value); }
		public void addAdjustmentListener(AdjustmentListener l) { LinearSliderGui.this.addAdjustmentListener(l); }
		public void removeAdjustmentListener(AdjustmentListener l) { adjustmentListeners.removeElement(l); }
	}
}
