package com.prinofen.widgets;

import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/** Sets PLC values, paints the indicators into an image and reads its pixels. */
final class IndicatorPaint {
    private IndicatorPaint() {
    }

    /** Sets the PLC variable and does one read of all monitors. */
    static void plc(WidgetsExample example, String address, long value) {
        example.comm.getVarLookup().get(address).setValue(new Long(value));
        example.comm.readMonitors();
    }

    /** What the widget draws at this size. */
    static BufferedImage paint(Component widget, int width, int height) {
        widget.setBounds(0, 0, width, height);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        widget.paint(g);
        g.dispose();
        return img;
    }

    /** The colour in the middle of a vertical bar box at fraction f of its height from the bottom. */
    static int up(BufferedImage img, Rectangle box, double f) {
        return img.getRGB(box.x + box.width / 2, box.y + box.height - 1 - (int) (f * box.height));
    }

    /** The colour in the middle of a horizontal bar box at fraction f of its width from the left. */
    static int right(BufferedImage img, Rectangle box, double f) {
        return img.getRGB(box.x + (int) (f * box.width), box.y + box.height / 2);
    }

    /** How many pixels of the area have this colour. */
    static int count(BufferedImage img, Rectangle area, int rgb) {
        int n = 0;
        for (int y = area.y; y < area.y + area.height; y++)
            for (int x = area.x; x < area.x + area.width; x++)
                if (img.getRGB(x, y) == rgb)
                    n++;
        return n;
    }

    /** The centre of the pixels of this colour. */
    static double[] centre(BufferedImage img, int rgb) {
        double x = 0, y = 0, n = 0;
        for (int j = 0; j < img.getHeight(); j++)
            for (int i = 0; i < img.getWidth(); i++)
                if (img.getRGB(i, j) == rgb) {
                    x += i;
                    y += j;
                    n++;
                }
        assertTrue(n > 0);
        return new double[] { x / n, y / n };
    }
}
