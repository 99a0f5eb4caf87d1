package com.prinofen.widgets;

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
 * Horizontal numeric scale, the counterpart of VScale placed below what it measures: a spine along
 * the top edge of the bounds with major and minor ticks pointing down and a label under each major
 * tick, from minimum at the left to maximum at the right. The end ticks lie on the first and last
 * columns of the bounds; labels that would cross the bounds are held inside them.
 */
public class HScale extends Scale implements Serializable {

    static final long serialVersionUID = 6638720162340751922L;

    private static final int MAJOR_LENGTH = 6;
    private static final int MINOR_LENGTH = 3;
    // space between the end of a major tick and its label
    private static final int LABEL_GAP = 2;
    // least space between two labels
    private static final int LABEL_SPACE = 4;

    private int precision = 0;
    private int majorTics = 5;
    private int minorTics = 1;
    private Font font = new Font("SansSerif", Font.PLAIN, 10);
    private Color foreground = Color.black;
    private Rectangle bounds = new Rectangle();

    public HScale() {
    }

    /** Number of decimals of the labels, 0 or more. */
    public void setPrecision(int precision) {
        this.precision = Math.max(precision, 0);
    }

    public int getPrecision() {
        return precision;
    }

    /** Number of major intervals, at least 1. */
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

    /**
     * Height is a major tick, the gap and a label. Width gives each major interval the widest
     * label and some space.
     */
    public Dimension getMinimumSize() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int labelWidth = 0;
        for (int i = 0; i <= majorTics; i++) {
            labelWidth = Math.max(labelWidth, fm.stringWidth(getLabel(i)));
        }
        return new Dimension(majorTics * (labelWidth + LABEL_SPACE), MAJOR_LENGTH + LABEL_GAP + fm.getHeight());
    }

    public void paint(Graphics g) {
        if (bounds.width <= 0 || bounds.height <= 0)
            return;

        FontMetrics fm = g.getFontMetrics(font);
        // Example: bounds x 10, width 101: minimum at x 10, maximum at x 110.
        int left = bounds.x;
        int span = bounds.width - 1;
        int top = bounds.y;

        g.setColor(foreground);
        g.setFont(font);
        g.drawLine(left, top, left + span, top);

        int baseline = top + MAJOR_LENGTH + LABEL_GAP + fm.getAscent();
        int minX = bounds.x;
        int maxX = bounds.x + bounds.width;

        for (int i = 0; i <= majorTics; i++) {
            int x = tickX(left, span, (double) i / majorTics);
            g.drawLine(x, top, x, top + MAJOR_LENGTH);

            // minor ticks of the interval right of this major tick
            if (i < majorTics) {
                for (int j = 1; j <= minorTics; j++) {
                    double f = (i + (double) j / (minorTics + 1)) / majorTics;
                    int xx = tickX(left, span, f);
                    g.drawLine(xx, top, xx, top + MINOR_LENGTH);
                }
            }

            String text = getLabel(i);
            int w = fm.stringWidth(text);
            // Centred on the tick, then held inside the bounds.
            int tx = x - w / 2;
            if (tx + w > maxX)
                tx = maxX - w;
            if (tx < minX)
                tx = minX;
            g.drawString(text, tx, baseline);
        }
    }

    // x of the point at fraction f (0 left, 1 right) of the span
    private static int tickX(int left, int span, double f) {
        return left + (int) Math.round(f * span);
    }

    // label of major tick i, counted from the left, written as VScale writes its labels
    private String getLabel(int i) {
        double v = (i == majorTics) ? maximum
                : minimum + ((double) maximum - minimum) * i / majorTics;
        if (Double.isNaN(v) || Double.isInfinite(v))
            return String.valueOf((float) v);
        return new BigDecimal(Float.toString((float) v)).setScale(precision, RoundingMode.HALF_UP)
                .toPlainString();
    }
}
