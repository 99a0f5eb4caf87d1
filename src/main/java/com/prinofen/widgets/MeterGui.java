package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Analog meter: ExtMeterGui without its bitmap. The RScale draws the dial with its limit bands,
 * ticks and labels, the CircularIndicator points at the value over degSweep degrees, with the
 * label below and a border around.
 */
public class MeterGui extends DisplayGui implements Serializable {

	static final long serialVersionUID = 2541166839413850216L;

	private RScale scale;
	private CircularIndicator indicator;

	public MeterGui() {
		scale = new RScale();
		indicator = new CircularIndicator();

		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		scale.setMinimum(indicator.getEUMinimum());
		scale.setMaximum(indicator.getEUMaximum());
	}

	public void paint(Graphics g) {
		scale.paint(g);
		label.paint(g);
		indicator.paint(g);
		paintBorder(g);
	}

	/** The pin on the hub takes the background colour, as in ExtMeterGui. */
	public void setBackground(Color c) {
		super.setBackground(c);
		scale.setPointerBackground(c);
		indicator.setPointerBackground(c);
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

	/**
	 * The border fills the whole size; the dial takes the space above the label, and the pointer
	 * turns about the dial's centre out to its inner radius.
	 */
	public void doLayout() {
		scale.setBounds(layoutLabelAndBorder());
		indicator.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(), scale.getInnerRadius());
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
		return sizeWithLabelAndBorder(scaleSize.width, scaleSize.height);
	}
}
