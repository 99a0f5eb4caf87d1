package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Vertical bar of the bitmap bargraphs, drawn before the bitmap that lies over it.
 *
 * By default the whole box is the bar: barBackground, filled from the bottom by the part of the
 * range below the value. In derived mode (setBargraphDerive(true), used by ExtBargraphCarreGui and
 * ExtBargraphStrieGui to fit their bitmap) the owner gives both rectangles: the frame
 * (ix, iy, iwidth, iheight) in barBackground and the fill (ixbar, iybar, iwidthbar, iheightbar),
 * drawn inside the frame only. The fill takes the colour of the limit the value is beyond.
 */
public class VBarBargraph extends Bar implements Serializable {

    static final long serialVersionUID = 4916628869565238888L;

    private static final int MIN_WIDTH = 10;
    private static final int MIN_HEIGHT = 20;

    private boolean bargraphDerive = false;
    private int ix, iy, iwidth, iheight;
    private int ixbar, iybar, iwidthbar, iheightbar;

    public VBarBargraph() {
        super();
    }

    public Dimension getMinimumSize() {
        return new Dimension(MIN_WIDTH, MIN_HEIGHT);
    }

    public void paint(Graphics g) {
        if (bargraphDerive) {
            Rectangle frame = new Rectangle(ix, iy, iwidth, iheight);
            g.setColor(getBarBackground());
            g.fillRect(frame.x, frame.y, frame.width, frame.height);

            // Held inside the frame, in case the value lies outside the range.
            Rectangle fill = frame.intersection(new Rectangle(ixbar, iybar, iwidthbar, iheightbar));
            if (!fill.isEmpty()) {
                g.setColor(getFillColor());
                g.fillRect(fill.x, fill.y, fill.width, fill.height);
            }
        } else {
            g.setColor(getBarBackground());
            g.fillRect(box.x, box.y, box.width, box.height);

            // Example: box y 10, height 100, range 0..100, value 25: fill from y 85, 25 high.
            int h = Math.round(getFillRatio() * box.height);
            if (h > 0) {
                g.setColor(getFillColor());
                g.fillRect(box.x, box.y + box.height - h, box.width, h);
            }
        }
    }

    /** Derived mode: draw the frame and fill set through setix..setiheightbar. */
    public void setBargraphDerive(boolean b) {
        bargraphDerive = b;
    }

    /** Same flag as setBargraphDerive. */
    public boolean getBargraphCarre() {
        return bargraphDerive;
    }

    public void setix(int ix) {
        this.ix = ix;
    }

    public int getix() {
        return ix;
    }

    public void setiy(int iy) {
        this.iy = iy;
    }

    public int getiy() {
        return iy;
    }

    public void setiwidth(int iwidth) {
        this.iwidth = iwidth;
    }

    public int getiwidth() {
        return iwidth;
    }

    public void setiheight(int iheight) {
        this.iheight = iheight;
    }

    public int getiheight() {
        return iheight;
    }

    public void setixbar(int ixbar) {
        this.ixbar = ixbar;
    }

    public int getixbar() {
        return ixbar;
    }

    public void setiybar(int iybar) {
        this.iybar = iybar;
    }

    public int getiybar() {
        return iybar;
    }

    public void setiwidthbar(int iwidthbar) {
        this.iwidthbar = iwidthbar;
    }

    public int getiwidthbar() {
        return iwidthbar;
    }

    public void setiheightbar(int iheightbar) {
        this.iheightbar = iheightbar;
    }

    public int getiheightbar() {
        return iheightbar;
    }
}
