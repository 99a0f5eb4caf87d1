package com.prinofen.widgets;

import com.prinofen.dt.DT;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Digital indicator: the value written as text in a box above the label, inside a border, followed
 * by the units. The format is decimal (with precision decimals), hexadecimal or binary (of the
 * integer value, as many digits as the value type has bits), time (the value in milliseconds as
 * h:mm:ss, the seconds with precision decimals, at most 3) or ASCII (the bytes of the integer
 * value as characters, high byte first, ending at a NUL).
 *
 * The box takes the colour of the limit the value is beyond, as Bar does for its fill: above
 * limitHiHi colorHiHi, else above limitHi colorHi, below limitLoLo colorLoLo, else below limitLo
 * colorLo, else valueBackground. A limit, once passed, holds until the value is back by more than
 * the deadband. Only limits inside the range count; they start at its ends and follow an end they
 * sit on, so they are inactive until set inside it.
 */
public class DIndicatorGui extends DisplayGui implements Serializable {

	static final long serialVersionUID = 7790314365826155042L;

	/** Formats, as FormatEditor offers them. */
	public static final int DEC_FORMAT = 0;
	public static final int HEX_FORMAT = 1;
	public static final int BIN_FORMAT = 2;
	public static final int TIME_FORMAT = 3;
	public static final int ASCII_FORMAT = 4;

	// limit states, from the lowest to the highest
	private static final int LOLO = -2;
	private static final int LO = -1;
	private static final int NORMAL = 0;
	private static final int HI = 1;
	private static final int HIHI = 2;

	// space around the text in the box
	private static final int TEXT_MARGIN = 3;
	// text whose width the box is given at least
	private static final String SAMPLE_TEXT = "00000";

	/** Area of the value, above the label. */
	private Rectangle box = new Rectangle();

	private transient Number value;
	private short valueType = DT.INT;
	private int format = DEC_FORMAT;
	private int precision = 0;
	private Color valueBackground = Color.white;
	private Color valueForeground = Color.black;
	private Font valueFont = new Font("SansSerif", Font.PLAIN, 12);
	private String units = "";

	private float minimum = 0;
	private float maximum = 100;
	private float limitHiHi = maximum;
	private float limitHi = maximum;
	private float limitLo = minimum;
	private float limitLoLo = minimum;
	private Color colorHiHi = Color.red;
	private Color colorHi = Color.yellow;
	private Color colorLo = Color.yellow;
	private Color colorLoLo = Color.red;
	private float deadband = 0;
	private int limitState = NORMAL;

	public DIndicatorGui() {
	}

	public void paint(Graphics g) {
		g.setColor(getBoxColor());
		g.fillRect(box.x, box.y, box.width, box.height);

		paintText(g, box, TEXT_MARGIN, getText(), valueFont, valueForeground);
		label.paint(g);
		paintBorder(g);
	}

	/** Colour of the box: that of the limit the value is beyond, else valueBackground. */
	private Color getBoxColor() {
		switch (limitState) {
		case HIHI:
			return colorHiHi;
		case HI:
			return colorHi;
		case LO:
			return colorLo;
		case LOLO:
			return colorLoLo;
		default:
			return valueBackground;
		}
	}

	/** The text shown: the value in the format, then the units; nothing before the first value. */
	String getText() {
		if (value == null)
			return "";
		String text;
		switch (format) {
		case HEX_FORMAT:
			text = digits(Long.toHexString(getBits()).toUpperCase(), getBitCount() / 4);
			break;
		case BIN_FORMAT:
			text = digits(Long.toBinaryString(getBits()), getBitCount());
			break;
		case TIME_FORMAT:
			text = formatTime();
			break;
		case ASCII_FORMAT:
			text = formatAscii();
			break;
		default:
			text = formatDecimal(value, precision);
			break;
		}
		if (units != null && units.length() > 0)
			text = text + " " + units;
		return text;
	}

	/** 16 bits for the one-word types, else 32. */
	private int getBitCount() {
		return (valueType == DT.BOOL || valueType == DT.INT || valueType == DT.UINT) ? 16 : 32;
	}

	/** The integer value cut to the bits of its type. */
	private long getBits() {
		return value.longValue() & ((1L << getBitCount()) - 1);
	}

	/** s with leading zeros up to n characters. */
	private static String digits(String s, int n) {
		StringBuffer b = new StringBuffer();
		for (int i = s.length(); i < n; i++)
			b.append('0');
		return b.append(s).toString();
	}

	/** The number with the given decimals, from its shortest text, rounded half up. */
	private static String formatDecimal(Number n, int decimals) {
		double d = n.doubleValue();
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		return new BigDecimal(n.toString()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	/** Milliseconds as [-]h:mm:ss[.f], with up to 3 decimals of the seconds. */
	private String formatTime() {
		int decimals = Math.min(precision, 3);
		BigDecimal ms = new BigDecimal(formatDecimal(value, 0));
		long t = Math.abs(ms.longValue());
		String sign = ms.signum() < 0 ? "-" : "";
		BigDecimal seconds = new BigDecimal(t % 60000).movePointLeft(3).setScale(decimals, RoundingMode.DOWN);
		long minutes = t / 60000;
		String s = seconds.toPlainString();
		if (seconds.compareTo(BigDecimal.TEN) < 0)
			s = "0" + s;
		return sign + (minutes / 60) + ":" + digits(String.valueOf(minutes % 60), 2) + ":" + s;
	}

	/** The bytes of the integer value, high byte first, up to the first NUL. */
	private String formatAscii() {
		long bits = getBits();
		StringBuffer b = new StringBuffer();
		for (int shift = getBitCount() - 8; shift >= 0; shift -= 8) {
			char c = (char) ((bits >> shift) & 0xFF);
			if (c == 0)
				break;
			b.append(c);
		}
		return b.toString();
	}

	/**
	 * A limit is entered when the value passes it and left when the value is back by more than the
	 * deadband, as in Bar. The value is not held inside the range here, so only a limit inside the
	 * range counts.
	 */
	private void updateLimitState() {
		if (value == null)
			return;
		float v = value.floatValue();
		int state;
		if (inRange(limitHiHi) && (v > limitHiHi || (limitState == HIHI && v > limitHiHi - deadband)))
			state = HIHI;
		else if (inRange(limitHi) && (v > limitHi || (limitState >= HI && v > limitHi - deadband)))
			state = HI;
		else if (inRange(limitLoLo) && (v < limitLoLo || (limitState == LOLO && v < limitLoLo + deadband)))
			state = LOLO;
		else if (inRange(limitLo) && (v < limitLo || (limitState <= LO && v < limitLo + deadband)))
			state = LO;
		else
			state = NORMAL;
		limitState = state;
	}

	private boolean inRange(float limit) {
		return limit > minimum && limit < maximum;
	}

	/** The border fills the whole size, the box takes the space above the label. */
	public void doLayout() {
		box = layoutLabelAndBorder();
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 40;
		d.height += 10;
		return d;
	}

	/** A sample number and the units with margins, or the label if wider, plus the border. */
	public Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(valueFont);
		String sample = (units != null && units.length() > 0) ? SAMPLE_TEXT + " " + units : SAMPLE_TEXT;
		return sizeWithLabelAndBorder(fm.stringWidth(sample) + 2 * TEXT_MARGIN,
				fm.getHeight() + 2 * TEXT_MARGIN);
	}

	/** The value shown; a Number of any type. */
	public void setValue(Number n) {
		value = n;
		updateLimitState();
		repaint();
	}

	/** The datatype the value is read as (a DT code): gives the digits of hex, binary, ASCII. */
	public void setValueType(short type) {
		valueType = type;
		repaint();
	}

	public void setMinimum(float f) {
		if (limitLo == minimum)
			limitLo = f;
		if (limitLoLo == minimum)
			limitLoLo = f;
		minimum = f;
		updateLimitState();
		repaint();
	}

	public float getMinimum() {
		return minimum;
	}

	public void setMaximum(float f) {
		if (limitHi == maximum)
			limitHi = f;
		if (limitHiHi == maximum)
			limitHiHi = f;
		maximum = f;
		updateLimitState();
		repaint();
	}

	public float getMaximum() {
		return maximum;
	}

	/** One of DEC_FORMAT, HEX_FORMAT, BIN_FORMAT, TIME_FORMAT, ASCII_FORMAT. */
	public void setFormat(int format) {
		this.format = format;
		repaint();
	}

	public int getFormat() {
		return format;
	}

	/** Decimals of the decimal and time formats, 0 or more. */
	public void setPrecision(int precision) {
		this.precision = Math.max(precision, 0);
		repaint();
	}

	public int getPrecision() {
		return precision;
	}

	public void setValueBackground(Color c) {
		valueBackground = c;
		repaint();
	}

	public Color getValueBackground() {
		return valueBackground;
	}

	public void setValueForeground(Color c) {
		valueForeground = c;
		repaint();
	}

	public Color getValueForeground() {
		return valueForeground;
	}

	public void setValueFont(Font f) {
		valueFont = f;
		repaint();
	}

	public Font getValueFont() {
		return valueFont;
	}

	public void setUnits(String s) {
		units = s;
		repaint();
	}

	public String getUnits() {
		return units;
	}

	public void setLimitHiHi(float f) {
		limitHiHi = f;
		updateLimitState();
		repaint();
	}

	public float getLimitHiHi() {
		return limitHiHi;
	}

	public void setLimitHi(float f) {
		limitHi = f;
		updateLimitState();
		repaint();
	}

	public float getLimitHi() {
		return limitHi;
	}

	public void setLimitLo(float f) {
		limitLo = f;
		updateLimitState();
		repaint();
	}

	public float getLimitLo() {
		return limitLo;
	}

	public void setLimitLoLo(float f) {
		limitLoLo = f;
		updateLimitState();
		repaint();
	}

	public float getLimitLoLo() {
		return limitLoLo;
	}

	public void setColorHiHi(Color c) {
		colorHiHi = c;
		repaint();
	}

	public Color getColorHiHi() {
		return colorHiHi;
	}

	public void setColorHi(Color c) {
		colorHi = c;
		repaint();
	}

	public Color getColorHi() {
		return colorHi;
	}

	public void setColorLo(Color c) {
		colorLo = c;
		repaint();
	}

	public Color getColorLo() {
		return colorLo;
	}

	public void setColorLoLo(Color c) {
		colorLoLo = c;
		repaint();
	}

	public Color getColorLoLo() {
		return colorLoLo;
	}

	/** Negative or NaN gives 0. */
	public void setDeadband(float f) {
		deadband = (f > 0) ? f : 0;
		updateLimitState();
		repaint();
	}

	public float getDeadband() {
		return deadband;
	}
}
