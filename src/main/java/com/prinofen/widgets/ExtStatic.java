package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Internal bitmap widget for use in either plain bean editing mode or as a bean in users layout.
 */
public class ExtStatic extends Component implements Serializable {

	private String sBitmap = "GreenSquare01.png";
	private HLabel label = new HLabel();
	private Border border = new Border();
	private Rectangle box = new Rectangle();
	private int index = -1;

	/**
	 * Create a ExtStatic widget.
	 */
	public ExtStatic() {
		InitWrapper();
		super.setForeground(Color.blue);
		super.setFont(new Font("SansSerif", Font.PLAIN, 14));

	}

	/**
	 * Set the bounds of this component to the specified rectangle
	 */
	public void setBounds(int x, int y, int width, int height) {

		Dimension oldsize = getSize();
		Dimension minsize = getMinimumSize();

		// need to take minimum dimensions into account
		if (width < minsize.width) {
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
	 * Set the foreground color.
	 */
	public void setForeground(Color c) {
		super.setForeground(c);
		repaint();
	}

	/**
	 * Set the bean's font.
	 */
	public void setFont(Font f) {
		super.setFont(f);
		repaint();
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
	 * Set the bitmap.
	 */
	public void setBitmap(String bitmap) {
		// Only the first colon splits the value; a null bitmap throws NullPointerException here.
		index = bitmap.indexOf(":");

		if (index != -1) // relative path specified
		{
			String strPath = bitmap.substring(index + 1, bitmap.length()).trim();
			if (strPath.startsWith("/")) {
				strPath = strPath.substring(1);
			}
			if (!strPath.endsWith("/")) {
				strPath += "/";
			}
			// "name:path" is rewritten as "path/name" with one leading slash removed and a
			// trailing slash added. For example, "Pump.png : /img" becomes "img/Pump.png", and
			// "Pump.png:" becomes "/Pump.png".
			bitmap = strPath + (bitmap.substring(0, index)).trim();
		}
		sBitmap = bitmap;
		doLayout();
		repaint();
	}

	/**
	 * Return the current bitmap
	 */
	public String getBitmap() {
		return sBitmap;
	}

	/**
	 * Return the preferred size.
	 */
	public Dimension getPreferredSize() {
		Dimension minsize = getMinimumSize();
		// The preferred size is always 40x40, whatever the minimum is.
		minsize.width = 40;
		minsize.height = 40;
		return minsize;
	}

	/**
	 * The minimum size is 10 pixels horizontally and 10 pixels vertically
	 */
	public Dimension getMinimumSize() {
		// Fixed at 10x10 and not derived from the label or border, unlike ExtPushButtonGui.
		int width = 10;
		int height = 10;
		return new Dimension(width, height);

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

	public void doLayout() {

		Dimension s = getSize();

		// border goes around the entire bean
		// s is our region inside.
		border.setBounds(new Rectangle(0, 0, s.width, s.height));
		int bw = border.getMinimumSize().height;
		s.width -= bw;
		s.height -= bw;

		int fh = label.getMinimumSize().height;
		int h = s.height - fh;
		int off = bw / 2;
		// the bitmap box goes just above the label
		box = new Rectangle(off, off, s.width, h);
		label.setBounds(new Rectangle(off, off + h, s.width, fh));

	}

	static final long serialVersionUID = -6188563061754647932L;

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;

	}

	/**
	 * Paint the widget.
	 */

	public void paint(Graphics g) {

		// Display the box
		g.setColor(getBackground());
		// The background is filled first so that transparent parts of the bitmap show the
		// component background.
		g.fillRect(this.box.x, this.box.y, this.box.width, this.box.height);

		// Downloading an Image
		GenericImageLoader loader = new GenericImageLoader();
		Image icon = null;

		int centerX = this.box.x + (this.box.width) / 2;
		if (centerX < this.box.x)
			centerX = this.box.x;

		icon = loader.iDownloadImage(getBitmap());

		if (icon == null) { // Case : bitmap does not exist or not found: Display DefaultWidget
			// When the loader returns null for the configured bitmap, Default.png is drawn
			// instead.
			icon = loader.iDownloadImage("Default.png");
		}

		g.drawImage(icon, this.box.x, this.box.y, this.box.width, this.box.height, this);

		label.paint(g);
		border.paint(g);

		// Same reset as in the constructor: a nonzero Wrapper.BORDER_WIDTH is put back to 4 after
		// each paint.
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

}
// end class ExtStatic
