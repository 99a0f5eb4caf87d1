package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Analog meter: ExtMeterGui without its bitmap. The RScale draws the dial with its limit bands,
 * ticks and labels, the CircularIndicator points at the value over degSweep degrees, with the
 * label below and a border around.
 */
public class MeterGui extends Canvas implements Serializable {

	static final long serialVersionUID = 2541166839413850216L;

	private Border border;
	private HLabel label;
	private RScale scale;
	private CircularIndicator indicator;

	public MeterGui() {
		border = new Border();
		label = new HLabel();
		scale = new RScale();
		indicator = new CircularIndicator();

		InitWrapper();

		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		scale.setMinimum(indicator.getEUMinimum());
		scale.setMaximum(indicator.getEUMaximum());
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	public void paint(Graphics g) {
		scale.paint(g);
		label.paint(g);
		indicator.paint(g);
		border.paint(g);

		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	/** The pin on the hub takes the background colour, as in ExtMeterGui. */
	public void setBackground(Color c) {
		super.setBackground(c);
		scale.setPointerBackground(c);
		indicator.setPointerBackground(c);
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();
		if (w < min.width)
			w = min.width;
		if (h < min.height)
			h = min.height;
		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	public void setValue(float f) {
		indicator.setEUValue(f);
		repaint();
	}

	public void setMinimum(float f) {
		indicator.setEUMinimum(f);
		scale.setMinimum(indicator.getEUMinimum());
		repaint();
	}

	public float getMinimum() {
		return indicator.getEUMinimum();
	}

	public void setMaximum(float f) {
		indicator.setEUMaximum(f);
		scale.setMaximum(indicator.getEUMaximum());
		repaint();
	}

	public float getMaximum() {
		return indicator.getEUMaximum();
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

	public void setLabelFont(Font font) {
		label.setFont(font);
		doLayout();
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setMajorTics(int n) {
		scale.setMajorTics(n);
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

	public void setScaleColor(Color c) {
		scale.setForeground(c);
		repaint();
	}

	public Color getScaleColor() {
		return scale.getForeground();
	}

	public void setScaleFont(Font f) {
		scale.setFont(f);
		repaint();
	}

	public Font getScaleFont() {
		return scale.getFont();
	}

	public void setPrecision(int precision) {
		scale.setPrecision(precision);
		repaint();
	}

	public int getPrecision() {
		return scale.getPrecision();
	}

	/** The scale clamps the sweep; the indicator takes it from the scale so the two agree. */
	public void setDegSweep(int sweep) {
		scale.setDegSweep(sweep);
		indicator.setDegSweep(scale.getDegSweep());
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return scale.getDegSweep();
	}

	/** ExtMeterGui.NEEDLE_POINTER, ARROW_POINTER or HAND_POINTER. */
	public void setPointerType(int type) {
		indicator.setPointerType(type);
		repaint();
	}

	public int getPointerType() {
		return indicator.getPointerType();
	}

	public void setPointerColor(Color c) {
		indicator.setPointerColor(c);
		repaint();
	}

	public Color getPointerColor() {
		return indicator.getPointerColor();
	}

	public void setDialColor(Color c) {
		scale.setDialColor(c);
		repaint();
	}

	public Color getDialColor() {
		return scale.getDialColor();
	}

	public void setLimitHiHi(float f) {
		scale.setLimitHiHi(f);
		repaint();
	}

	public float getLimitHiHi() {
		return scale.getLimitHiHi();
	}

	public void setLimitHi(float f) {
		scale.setLimitHi(f);
		repaint();
	}

	public float getLimitHi() {
		return scale.getLimitHi();
	}

	public void setLimitLo(float f) {
		scale.setLimitLo(f);
		repaint();
	}

	public float getLimitLo() {
		return scale.getLimitLo();
	}

	public void setLimitLoLo(float f) {
		scale.setLimitLoLo(f);
		repaint();
	}

	public float getLimitLoLo() {
		return scale.getLimitLoLo();
	}

	public void setColorHiHi(Color c) {
		scale.setColorHiHi(c);
		repaint();
	}

	public Color getColorHiHi() {
		return scale.getColorHiHi();
	}

	public void setColorHi(Color c) {
		scale.setColorHi(c);
		repaint();
	}

	public Color getColorHi() {
		return scale.getColorHi();
	}

	public void setColorLo(Color c) {
		scale.setColorLo(c);
		repaint();
	}

	public Color getColorLo() {
		return scale.getColorLo();
	}

	public void setColorLoLo(Color c) {
		scale.setColorLoLo(c);
		repaint();
	}

	public Color getColorLoLo() {
		return scale.getColorLoLo();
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

	/**
	 * The border fills the whole size; the dial takes the space above the label, and the pointer
	 * turns about the dial's centre out to its inner radius.
	 */
	public void doLayout() {
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int b = border.getMinimumSize().height;
		d.width -= b;
		d.height -= b;
		int lh = label.getMinimumSize().height;
		int sh = d.height - lh;
		scale.setBounds(new Rectangle(b / 2, b / 2, d.width, sh));
		indicator.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(), scale.getInnerRadius());
		label.setBounds(new Rectangle(b / 2, b / 2 + sh, d.width, lh));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 60;
		return d;
	}

	/** The wider of dial and label, plus the border; dial, label and border stacked. */
	public Dimension getMinimumSize() {
		Dimension scaleSize = scale.getMinimumSize();
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		int width = Math.max(scaleSize.width, labelSize.width) + borderSize.width;
		int height = scaleSize.height + labelSize.height + borderSize.height;
		return new Dimension(width, height);
	}
}
