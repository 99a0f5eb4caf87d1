package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyEditor;
import java.io.Serializable;

// ********************************************************************************************
/**
 * Internal SwingSet PushButton widget for use in either plain bean editing mode or as a bean in
 * users layout.
 * This is exactly like our ExtButtonLight class except that it is a
 * subclass of Panel instead of Component.
 * <p>
 * The idea here is that in design mode, Swing (and AWT, apparently) requires that every widget be
 * of class Component, otherwise the containers won't allow dropping, moving, resizing etc. And
 * furthermore, our widget must be a Container so that it can accept the tiny squares that denote
 * the selected item.
 */
public class ExtPushButtonGui extends Panel implements MouseListener, Serializable {

	static final long serialVersionUID = -5801779993384139006L;

	private Border border = new Border();
	private PropertyEditor editor;
	private String sImageSelect = "";
	/**
	 * The button is built with this panel passed in, and field initializers run before the
	 * constructor body, so getOffBitmap() can already be used there.
	 */
	private ExtButtonLight button = new ExtButtonLight(this);
	private boolean on = false;
	private HLabel label = new HLabel();
	/**
	 * True only between a mouse press and its release while ExtPushButton.fEnabled is set; paint
	 * then draws sImageSelect instead of the off bitmap.
	 */
	private boolean Off = false;
	protected boolean bstatusError = false;

	public ExtPushButtonGui() {
		InitWrapper();
		// Start on the off bitmap so a paint before any press shows the released state.
		sImageSelect = getOffBitmap();
		// No layout manager: the child areas are placed only by doLayout().
		setLayout(null);

	}

	/**
	 * Paint the widget
	 */

	public void paint(Graphics g) {

		// Downloading an Image
		GenericImageLoader loader = new GenericImageLoader();
		Image icon = null;

		getSize();
			// With an error status, Default.png replaces the state bitmap only while
			// GdeTopPanel.bWidgeterror is also true; otherwise the error case draws the same as
			// the normal case.
			if (bstatusError) {
				if (GdeTopPanel.bWidgeterror == true) {
					icon = loader.iDownloadImage("Default.png");
					// The image is stretched to the button box computed in doLayout().
					g.drawImage(icon, this.button.box.x, this.button.box.y, this.button.box.width,
							this.button.box.height, this);

				}

				else {
					if (Off == false) {
						icon = loader.iDownloadImage(getOffBitmap());
						g.drawImage(icon, this.button.box.x, this.button.box.y, this.button.box.width,
								this.button.box.height, this);

					}
					else {
						icon = loader.iDownloadImage(sImageSelect);
						g.drawImage(icon, this.button.box.x, this.button.box.y, this.button.box.width,
								this.button.box.height, this);
					}
				}
			} else {
				if (Off == false) {
					icon = loader.iDownloadImage(getOffBitmap());
					g.drawImage(icon, this.button.box.x, this.button.box.y, this.button.box.width,
							this.button.box.height, this);

				}
				else {
					icon = loader.iDownloadImage(sImageSelect);
					g.drawImage(icon, this.button.box.x, this.button.box.y, this.button.box.width,
							this.button.box.height, this);
				}

			}
			// Button and label are painted after the bitmap so they appear on top of it, and the
			// border is painted last.
			button.paint(g);
			label.paint(g);
		

		border.paint(g);
		// Any border width other than 0 is reset to 4 (and BORDER_WIDTH_X2 to 8) after every
		// paint; a width of 0 is left as it is.
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;

	}

	/*
	 * Listen to the mouse
	 */

	public void mousePressed(MouseEvent e) {
		// fEnabled is static on ExtPushButton, so this one flag enables or disables presses for
		// every instance.
		if ((ExtPushButton.fEnabled == true)) {
			// Momentary behaviour: a press shows the on bitmap and the matching release shows the
			// off bitmap again, with no latching.
			sImageSelect = getOnBitmap();
			Off = true;
			repaint();

		}

	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {
		if ((ExtPushButton.fEnabled == true)) {
			sImageSelect = getOffBitmap();
			Off = false;
			repaint();

		}

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	/**
	 * Sets the bounds of the widget to the rectangle specified by the passed parameters
	 * 
	 * @param x The x-coordinate specifying the upper-left corner x-coordinate position of the
	 *            rectangle.
	 * @param y The y-coordinate specifying the upper-left corner y-coordinate position of the
	 *            rectangle.
	 * @param width The width of the rectangle.
	 * @param height The height of the rectangle.
	 */

	public void setBounds(int x, int y, int width, int height) {

		// The size is read before super.setBounds so that layout is redone only when the size
		// changes; a pure move skips doLayout().
		Dimension oldsize = getSize();

		Dimension minsize = getMinimumSize();

		// need to take minimum dimensions into account
		if (width < minsize.width) {
			// Requests below the minimum are raised to it, e.g. a width of 5 with a minimum of 58
			// becomes 58.
			width = minsize.width;
		}

		if (height < minsize.height) {
			height = minsize.height;
		}

		super.setBounds(x, y, width, height);

		if ((oldsize.width != width) || (oldsize.height != height))
			doLayout();

	}

	/**
	 * Set the border color
	 */
	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	/**
	 * return the border color
	 */
	public Color getBorderColor() {
		return border.getColor();
	}

	/**
	 * Set the border width
	 */
	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}

	/**
	 * Return the border width
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}

	/**
	 * Set the name of the bitmap for the off state
	 */
	public void setOffBitmap(String off) {
		button.setOffBitmap(off);
		doLayout();
		repaint();
	}

	/**
	 * Return the name of the bitmap for the off state
	 */
	public String getOffBitmap() {
		return button.getOffBitmap();
	}

	/**
	 * Set the name of the bitmap to be displayed when one of the 'on' buttons are selected
	 */
	public void setOnBitmap(String on) {
		button.setOnBitmap(on);
		doLayout();
		repaint();
	}

	/**
	 * Return the name of the bitmap to be displayed when one of the 'on' buttons is selected
	 */
	public String getOnBitmap() {
		return button.getOnBitmap();
	}

	/**
	 * Set the widget's label
	 */
	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	/**
	 * Return the widget's label
	 */
	public String getLabel() {
		return label.getText();
	}

	/**
	 * Set the widget's label color
	 */
	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	/**
	 * Return the widget's label color
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}

	/**
	 * Set the widget's label font
	 */
	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Return the widget's label font
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

	/**
	 * Set the label for the push button itself
	 */
	public void setButtonLabel(String s) {
		button.setButtonLabel(s);
		doLayout();
		repaint();
	}

	/**
	 * Return the current push button label
	 */
	public String getButtonLabel() {
		return button.getButtonLabel();
	}

	/**
	 * Set the push button's foreground color
	 */
	public void setButtonForeground(Color c) {
		button.setButtonForeground(c);
		repaint();
	}

	/**
	 * Return the push button's foreground color
	 */
	public Color getButtonForeground() {
		return button.getButtonForeground();
	}

	/**
	 * Set the push button's font
	 */
	public void setButtonFont(Font f) {
		button.setButtonFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Return the push button's font
	 */
	public Font getButtonFont() {
		return button.getButtonFont();
	}

	/**
	 * Do the layout for the widget.
	 */
	public void doLayout() {

		Dimension s = getSize();

		// border goes around the entire bean
		// s is our region inside.
		border.setBounds(new Rectangle(0, 0, s.width, s.height));
		// The border's minimum height is used as the inset on both axes; half of it is the offset
		// on each side.
		int bw = border.getMinimumSize().height;
		s.width -= bw;
		s.height -= bw;

		int fh = label.getMinimumSize().height;
		int h = s.height - fh;
		int off = bw / 2;

		// the button goes just above the label
		button.setBounds(new Rectangle(off, off, s.width, h));
		// Example: a size of 100x80 with bw 8 and a label height of 14 gives a button at (4,4) of
		// 92x58 and a label at (4,62) of 92x14.
		label.setBounds(new Rectangle(off, off + h, s.width, fh));

	}

	/**
	 * Return our preferred size as the minimum size plus an additional 20 pixels horizontal and
	 * 20 pixels vertical
	 */
	public Dimension getPreferredSize() {
		// getMinimumSize() returns a new Dimension, so changing it here affects nothing else.
		Dimension minsize = getMinimumSize();
		minsize.width = minsize.width + 20;
		minsize.height = minsize.height + 20;
		return minsize;
	}

	/**
	 * Use the push button's minimum size plus the label font height plus the border width.
	 */
	public Dimension getMinimumSize() {

		Dimension b = button.getMinimumSize();
		Dimension f = label.getMinimumSize();
		Dimension br = border.getMinimumSize();
		int width = b.width;
		if (f.width > width) {
			width = f.width;
		}
		// border is around the entire bean
		width += br.width;
		// Width is the wider of button and label plus the border; height stacks all three. For
		// example, button 40x30, label 50x14 and border 8x8 give 58x52.
		int height = f.height + b.height + br.height;

		return new Dimension(width, height);
	}

}
// end class ExtPushButtonGui
