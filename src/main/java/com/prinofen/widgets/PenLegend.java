package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Legend above the chart's plot: for each active pen, from pen 0 up, a swatch of its colour and
 * its label, in a row from the left. It is also the store of which pens are active: the chart
 * and its pens ask it.
 */
public class PenLegend implements Serializable {

    static final long serialVersionUID = 7415337512966305329L;

    private static final int SWATCH = 8;
    // space between a swatch and its label
    private static final int LABEL_GAP = 3;
    // space before each entry
    private static final int ENTRY_GAP = 6;

    private boolean[] active = new boolean[HChart.MAX_PENS];
    private String[] labels = { "", "", "", "", "", "" };
    private Color[] colors = HChart.DEFAULT_PEN_COLORS.clone();
    private Color background = Color.white;
    private Color foreground = Color.black;
    private Font font = new Font("SansSerif", Font.PLAIN, 10);
    private Rectangle bounds = new Rectangle();

    public PenLegend() {
    }

    public void setPenActive(int pen, boolean state) {
        active[pen] = state;
    }

    public boolean isPenActive(int pen) {
        return active[pen];
    }

    public void setPenLabel(int pen, String text) {
        labels[pen] = text;
    }

    public String getPenLabel(int pen) {
        return labels[pen];
    }

    public void setPenColor(int pen, Color color) {
        colors[pen] = color;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public void setBounds(Rectangle r) {
        // Copied, so the caller may reuse its Rectangle.
        bounds = new Rectangle(r);
    }

    /**
     * The row of entries of the active pens, one text line high whatever is active, so the plot
     * under it keeps its place.
     */
    public Dimension getMinimumSize() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int width = 0;
        for (int pen = 0; pen < active.length; pen++) {
            if (active[pen])
                width += ENTRY_GAP + SWATCH + LABEL_GAP + fm.stringWidth(text(pen));
        }
        return new Dimension(width, fm.getHeight() + 2);
    }

    public void paint(Graphics g) {
        if (bounds.width <= 0 || bounds.height <= 0)
            return;

        g.setColor(background);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        FontMetrics fm = g.getFontMetrics(font);
        int baseline = bounds.y + (bounds.height - fm.getHeight()) / 2 + fm.getAscent();
        int swatchY = bounds.y + (bounds.height - SWATCH) / 2;
        int x = bounds.x;
        g.setFont(font);
        for (int pen = 0; pen < active.length; pen++) {
            if (!active[pen])
                continue;
            x += ENTRY_GAP;
            g.setColor(colors[pen]);
            g.fillRect(x, swatchY, SWATCH, SWATCH);
            x += SWATCH + LABEL_GAP;
            g.setColor(foreground);
            g.drawString(text(pen), x, baseline);
            x += fm.stringWidth(text(pen));
        }
    }

    // a label to measure and draw: a null label shows nothing
    private String text(int pen) {
        return labels[pen] != null ? labels[pen] : "";
    }
}
