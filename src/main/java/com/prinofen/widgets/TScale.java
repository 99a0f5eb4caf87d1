package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time axis under the chart's plot: a line with major ticks along its top edge and, under each
 * tick, the clock time of the samples plotted above it, the newest at the right end.
 *
 * The plot advances step pixels per sample, one sample each update interval, so a tick k
 * intervals of width/majorTics pixels left of the right end lies that many pixels divided by step
 * samples back in time. HChart gives the time of its newest sample (setTime) as it samples; until
 * then the ticks have no labels.
 */
public class TScale implements Serializable {

    static final long serialVersionUID = 2915480375263317441L;

    private static final int MAJOR_LENGTH = 4;
    // space between the end of a tick and its label, and between two labels
    private static final int LABEL_GAP = 2;
    // a label as wide as any time, to size the scale
    private static final String WIDEST_LABEL = "00:00:00";

    private int step;
    private int updateInterval = 1000;
    private int majorTics = 4;
    private long time;
    private Font font = new Font("SansSerif", Font.PLAIN, 10);
    private Color foreground = Color.black;
    private Color background = Color.lightGray;
    private Rectangle bounds = new Rectangle();

    /**
     * @param step pixels the plot advances per sample, at least 1
     */
    public TScale(int step) {
        this.step = Math.max(step, 1);
    }

    /** Pixels the plot advances per sample. */
    int getStep() {
        return step;
    }

    /** Milliseconds between two samples. */
    public void setUpdateInterval(int ms) {
        updateInterval = ms;
    }

    /** Number of intervals between ticks, at least 1: a tick at each end of each interval. */
    public void setMajorTics(int majorTics) {
        this.majorTics = Math.max(majorTics, 1);
    }

    public int getMajorTics() {
        return majorTics;
    }

    /** Clock time (ms) of the newest sample, at the right end; 0 until the first sample. */
    void setTime(long time) {
        this.time = time;
    }

    /** A null font is ignored. */
    public void setFont(Font font) {
        if (font != null)
            this.font = font;
    }

    /** Colour of the line, ticks and labels; a null colour is ignored. */
    public void setForeground(Color foreground) {
        if (foreground != null)
            this.foreground = foreground;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public void setBounds(Rectangle r) {
        // Copied, so the caller may reuse its Rectangle.
        bounds = new Rectangle(r);
    }

    /**
     * Room for a label under each tick, side by side, and a tick over the label height.
     */
    public Dimension getMinimumSize() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int labelWidth = fm.stringWidth(WIDEST_LABEL) + LABEL_GAP;
        return new Dimension((majorTics + 1) * labelWidth, MAJOR_LENGTH + fm.getHeight());
    }

    public void paint(Graphics g) {
        if (bounds.width <= 0 || bounds.height <= 0)
            return;

        if (background != null) {
            g.setColor(background);
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }

        FontMetrics fm = g.getFontMetrics(font);
        int right = bounds.x + bounds.width - 1;
        int span = bounds.width - 1;
        int baseline = bounds.y + MAJOR_LENGTH + fm.getAscent();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        g.setColor(foreground);
        g.setFont(font);
        g.drawLine(bounds.x, bounds.y, right, bounds.y);
        for (int k = 0; k <= majorTics; k++) {
            // Example: width 201, 4 ticks, step 1, 1 s: ticks every 50 px, 50 s apart.
            int back = (int) Math.round((double) k * span / majorTics);
            int x = right - back;
            g.drawLine(x, bounds.y, x, bounds.y + MAJOR_LENGTH);
            if (time == 0)
                continue;
            String text = format.format(new Date(time - (long) back / step * updateInterval));
            // Centred under the tick, then held inside the bounds.
            int tx = x - fm.stringWidth(text) / 2;
            tx = Math.min(tx, right + 1 - fm.stringWidth(text));
            tx = Math.max(tx, bounds.x);
            g.drawString(text, tx, baseline);
        }
    }
}
