package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Vertical numeric scale: a spine with major and minor tick marks and a label at each major tick,
 * from minimum at the bottom to maximum at the top.
 *
 * The tick marks run along one edge of the bounds and the labels sit on the other side of them.
 * With ticsLeft false the ticks are on the right edge and the labels to their left, for a scale
 * placed left of what it measures (ChartGui puts it left of the plot). With ticsLeft true it is
 * mirrored.
 *
 * endPad is the distance in pixels from the top and bottom of the bounds to the maximum and
 * minimum ticks. ChartGui passes 0 because the scale has the plot's exact height, so the ticks
 * line up with it. The one-argument constructor leaves half the label height at each end, so the
 * end labels fit inside the bounds. Labels that would cross the bounds are held inside them.
 */
public class VScale extends Scale implements Serializable {

    static final long serialVersionUID = -8194782877327765492L;

    // endPad value meaning "half the height of the label font"
    private static final int AUTO_PAD = -1;
    private static final int MAJOR_LENGTH = 6;
    private static final int MINOR_LENGTH = 3;
    // space between the end of a major tick and its label
    private static final int LABEL_GAP = 2;

    private boolean ticsLeft;
    private int endPad;

    /**
     * @param ticsLeft true for ticks on the left edge and labels on their right, false for ticks
     *            on the right edge and labels on their left
     */
    public VScale(boolean ticsLeft) {
        this(ticsLeft, AUTO_PAD);
    }

    /**
     * @param ticsLeft see {@link #VScale(boolean)}
     * @param endPad pixels between the ends of the bounds and the end ticks; a negative value
     *            means half the label height
     */
    public VScale(boolean ticsLeft, int endPad) {
        this.ticsLeft = ticsLeft;
        this.endPad = endPad;
    }

    /**
     * Width is the widest label plus the gap and a major tick. Height gives each major interval
     * one label height, plus the end pads, and never less than one label height per major tick.
     */
    public Dimension getMinimumSize() {
        // Default toolkit metrics need no Graphics, so this works before the first layout.
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int labelWidth = 0;
        for (int i = 0; i <= majorTics; i++) {
            labelWidth = Math.max(labelWidth, fm.stringWidth(getLabel(i)));
        }
        int fh = fm.getHeight();
        int pad = getPad(fm);
        int height = Math.max(majorTics * fh + 2 * pad, (majorTics + 1) * fh);
        return new Dimension(labelWidth + LABEL_GAP + MAJOR_LENGTH, height);
    }

    public void paint(Graphics g) {
        if (bounds.width <= 0 || bounds.height <= 0)
            return;

        FontMetrics fm = g.getFontMetrics(font);
        int pad = getPad(fm);
        // Example: bounds y 10, height 100, pad 5: maximum at y 15, minimum at y 105.
        int top = bounds.y + pad;
        int span = Math.max(bounds.height - 2 * pad, 0);
        int bottom = top + span;
        // tick edge and the direction the ticks point to
        int edge = ticsLeft ? bounds.x : bounds.x + bounds.width - 1;
        int dir = ticsLeft ? 1 : -1;

        g.setColor(foreground);
        g.setFont(font);
        g.drawLine(edge, top, edge, bottom);

        int ascent = fm.getAscent();
        int descent = fm.getDescent();
        int minBaseline = bounds.y + ascent;
        int maxBaseline = bounds.y + bounds.height - descent;

        for (int i = 0; i <= majorTics; i++) {
            int y = tickY(bottom, span, (double) i / majorTics);
            g.drawLine(edge, y, edge + dir * MAJOR_LENGTH, y);

            // minor ticks of the interval above this major tick
            if (i < majorTics) {
                for (int j = 1; j <= minorTics; j++) {
                    double f = (i + (double) j / (minorTics + 1)) / majorTics;
                    int yy = tickY(bottom, span, f);
                    g.drawLine(edge, yy, edge + dir * MINOR_LENGTH, yy);
                }
            }

            String text = getLabel(i);
            int w = fm.stringWidth(text);
            int x = ticsLeft ? edge + MAJOR_LENGTH + LABEL_GAP : edge - MAJOR_LENGTH - LABEL_GAP - w;
            // Centred on the tick, then held inside the bounds.
            int baseline = y + (ascent - descent) / 2;
            if (baseline > maxBaseline)
                baseline = maxBaseline;
            if (baseline < minBaseline)
                baseline = minBaseline;
            g.drawString(text, x, baseline);
        }
    }

    private int getPad(FontMetrics fm) {
        return endPad < 0 ? fm.getHeight() / 2 : endPad;
    }

    // y of the point at fraction f (0 bottom, 1 top) of the span
    private static int tickY(int bottom, int span, double f) {
        return bottom - (int) Math.round(f * span);
    }
}
