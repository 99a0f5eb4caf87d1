package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;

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

    public HScale() {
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
}
