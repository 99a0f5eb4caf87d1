package com.prinofen.widgets;

import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/** Paints a widget into an image, and reads the colours of the placeholder bitmaps. */
final class BitmapPaint {
    /** A point inside every widget's bitmap box and off its word (box at the default border's inset of 4). */
    static final int X = 8, Y = 8;

    private BitmapPaint() {
    }

    /** What the widget draws at 120x100. */
    static BufferedImage paint(Component widget) {
        widget.setBounds(0, 0, 120, 100);
        BufferedImage img = new BufferedImage(120, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        widget.paint(g);
        g.dispose();
        return img;
    }

    /** The colour of the widget's bitmap, as painted. */
    static int bitmapColour(Component widget) {
        return paint(widget).getRGB(X, Y);
    }

    /** The flat colour of a bitmap, loaded as the widgets load it. */
    static int colourOf(String bitmap) {
        Image image = new GenericImageLoader().iDownloadImage(bitmap);
        assertNotNull(bitmap, image);
        BufferedImage one = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        one.getGraphics().drawImage(image, 0, 0, 1, 1, null);
        return one.getRGB(0, 0);
    }

    /** How many pixels of the image have this colour. */
    static int count(BufferedImage img, Color c) {
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if (img.getRGB(x, y) == c.getRGB())
                    n++;
        return n;
    }
}
