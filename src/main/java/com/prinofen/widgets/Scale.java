package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base of the scales drawn by the widgets: holds the range the scale is labelled with, the number
 * of major and minor ticks, the font, colour and decimals of the labels, and the bounds. Owners
 * set the range from that of the part the scale measures (ExtBargraphGui copies the bar's range).
 */
public abstract class Scale implements Serializable {

    static final long serialVersionUID = -4154948542007890488L;

    /** Value at the start of the scale. */
    protected float minimum = 0;
    /** Value at the end of the scale. */
    protected float maximum = 100;

    int precision = 0;
    int majorTics = 5;
    int minorTics = 1;
    Font font = new Font("SansSerif", Font.PLAIN, 10);
    Color foreground = Color.black;
    Rectangle bounds = new Rectangle();

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    /** Number of decimals of the labels, 0 or more. */
    public void setPrecision(int precision) {
        this.precision = Math.max(precision, 0);
    }

    public int getPrecision() {
        return precision;
    }

    /** Number of major intervals, at least 1: a labelled tick at each end of each interval. */
    public void setMajorTics(int majorTics) {
        this.majorTics = Math.max(majorTics, 1);
    }

    public int getMajorTics() {
        return majorTics;
    }

    /** Number of minor ticks between two major ticks, 0 or more. */
    public void setMinorTics(int minorTics) {
        this.minorTics = Math.max(minorTics, 0);
    }

    public int getMinorTics() {
        return minorTics;
    }

    /** A null font is ignored. */
    public void setFont(Font font) {
        if (font != null)
            this.font = font;
    }

    public Font getFont() {
        return font;
    }

    /** Colour of the ticks and labels; a null colour is ignored. */
    public void setForeground(Color foreground) {
        if (foreground != null)
            this.foreground = foreground;
    }

    public Color getForeground() {
        return foreground;
    }

    public void setBounds(Rectangle r) {
        // Copied, so the caller may reuse its Rectangle.
        bounds = new Rectangle(r);
    }

    /** Label of major tick i, counted from the minimum. */
    String getLabel(int i) {
        double v = (i == majorTics) ? maximum
                : minimum + ((double) maximum - minimum) * i / majorTics;
        return format((float) v, precision);
    }

    /**
     * f with the given decimals. Read from the shortest float text (0.1f gives 0.1, not
     * 0.100000001), then rounded half up. toPlainString never writes an exponent, and a zero has
     * no sign, so no "-0".
     */
    static String format(float f, int precision) {
        if (Float.isNaN(f) || Float.isInfinite(f))
            return String.valueOf(f);
        return new BigDecimal(Float.toString(f)).setScale(precision, RoundingMode.HALF_UP)
                .toPlainString();
    }
}
