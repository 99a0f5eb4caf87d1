package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Horizontal bar of HIndicatorGui: the box in barBackground, filled from the left by the part of
 * the range below the value, in the colour of the limit the value is beyond.
 */
public class HBar extends Bar implements Serializable {

    static final long serialVersionUID = -3417207752364187541L;

    private static final int MIN_WIDTH = 20;
    private static final int MIN_HEIGHT = 10;

    public HBar() {
        super();
    }

    public Dimension getMinimumSize() {
        return new Dimension(MIN_WIDTH, MIN_HEIGHT);
    }

    public void paint(Graphics g) {
        g.setColor(getBarBackground());
        g.fillRect(box.x, box.y, box.width, box.height);

        // Example: box x 10, width 100, range 0..100, value 25: fill x 10..34.
        int w = Math.round(getFillRatio() * box.width);
        if (w > 0) {
            g.setColor(getFillColor());
            g.fillRect(box.x, box.y, w, box.height);
        }
    }
}
