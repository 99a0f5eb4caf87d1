package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

/**
 * The chart's plot: the history of up to MAX_PENS pens over time, newest sample at the right edge,
 * on a grid.
 *
 * Owners set each pen's value, already within minimum..maximum; while started, a thread takes the
 * value of every pen each update interval into the history, gives the time axis the time of that
 * sample and repaints the owner. The plot advances the time axis's step in pixels per sample and
 * keeps as many samples as its width holds. Only the pens the owner reports active are drawn.
 */
public class HChart implements Runnable, Serializable {

    static final long serialVersionUID = -3370618252790432741L;

    /** Number of pens of a chart. */
    public static final int MAX_PENS = 6;

    /** Colours of the pens of a new chart, pen 0 up; PenLegend starts with the same. */
    static final Color[] DEFAULT_PEN_COLORS = { Color.red, Color.blue, new Color(0, 150, 0),
            Color.magenta, Color.orange, Color.cyan };

    private ChartGui owner;
    private TScale tmScale;
    private float[] values = new float[MAX_PENS];
    private float minimum = 0;
    private float maximum = 100;
    private int updateInterval = 1000;
    private Color[] penColors = DEFAULT_PEN_COLORS.clone();
    private Color background = Color.white;
    private Color gridColor = Color.lightGray;
    private int gridDivisions = 5;
    private Rectangle bounds = new Rectangle();

    /** Sampling thread, null when stopped. */
    private transient Thread sampler;
    /** history[pen][i], a ring of samples; null until the first sample after a reset. */
    private transient float[][] history;
    /** Index of the newest sample in the ring. */
    private transient int newest;
    /** Number of samples held. */
    private transient int count;

    /**
     * @param owner the component the plot is drawn in: repainted at each sample, and asked
     *            which pens are active
     * @param tmScale the time axis under the plot
     */
    public HChart(ChartGui owner, TScale tmScale) {
        this.owner = owner;
        this.tmScale = tmScale;
    }

    /** The current value of a pen, in minimum..maximum; taken into the history at each sample. */
    public synchronized void setValue(int pen, float value) {
        values[pen] = value;
    }

    public synchronized float getValue(int pen) {
        return values[pen];
    }

    /** Value drawn at the bottom edge. */
    public synchronized void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public synchronized float getMinimum() {
        return minimum;
    }

    /** Value drawn at the top edge. */
    public synchronized void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public synchronized float getMaximum() {
        return maximum;
    }

    /**
     * Milliseconds between two samples, at least 1 (the thread waits this long, and a wait needs
     * a positive time). A running thread takes it from its next wait.
     */
    public synchronized void setUpdateInterval(int ms) {
        updateInterval = Math.max(ms, 1);
    }

    public synchronized int getUpdateInterval() {
        return updateInterval;
    }

    public synchronized void setPenColor(int pen, Color color) {
        penColors[pen] = color;
    }

    public synchronized Color getPenColor(int pen) {
        return penColors[pen];
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public Color getBackground() {
        return background;
    }

    public void setGridColor(Color gridColor) {
        this.gridColor = gridColor;
    }

    public Color getGridColor() {
        return gridColor;
    }

    /** Number of horizontal bands the grid divides the value range into. */
    public void setGridDivisions(int divs) {
        gridDivisions = divs;
    }

    public int getGridDivisions() {
        return gridDivisions;
    }

    /**
     * Starts sampling; does nothing while already started.
     */
    public synchronized void start() {
        if (sampler == null) {
            sampler = new Thread(this, "Chart");
            sampler.setDaemon(true);
            sampler.start();
        }
    }

    /**
     * Stops sampling: no sample is taken once this returns. The history is kept.
     */
    public synchronized void stop() {
        sampler = null;
        notifyAll();
    }

    /**
     * The sampling loop. It runs holding this object's monitor, which wait releases, so the
     * setters and paint run in between. A thread replaced by stop and start ends too.
     */
    public synchronized void run() {
        Thread me = Thread.currentThread();
        while (sampler == me) {
            try { wait(updateInterval); } catch (InterruptedException e) { }
            if (sampler == me)
                sample();
        }
    }

    /**
     * Clears the history, and the plot with it when repaint is true.
     */
    public synchronized void reset(boolean repaint) {
        history = null;
        count = 0;
        if (repaint)
            owner.repaint();
    }

    /**
     * Sets the area of the plot. The rectangle is copied; a new width clears the history, which
     * holds as many samples as the width.
     */
    public synchronized void setBounds(Rectangle r) {
        if (r.width != bounds.width)
            reset(false);
        bounds = new Rectangle(r);
    }

    public Dimension getMinimumSize() {
        return new Dimension(50, 50);
    }

    public synchronized void paint(Graphics g) {
        if (bounds.width <= 0 || bounds.height <= 0)
            return;

        int right = bounds.x + bounds.width - 1;
        int bottom = bounds.y + bounds.height - 1;
        g.setColor(background);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        // Grid: gridDivisions bands of the value range, and a line at each tick of the time axis.
        g.setColor(gridColor);
        for (int k = 1; k < gridDivisions; k++) {
            int y = bottom - (int) Math.round((double) k * (bounds.height - 1) / gridDivisions);
            g.drawLine(bounds.x, y, right, y);
        }
        int timeTics = tmScale.getMajorTics();
        for (int k = 1; k < timeTics; k++) {
            int x = right - (int) Math.round((double) k * (bounds.width - 1) / timeTics);
            g.drawLine(x, bounds.y, x, bottom);
        }
        g.drawRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);

        if (history == null)
            return;

        // Values out of the range, after the range changed, are cut at the edges.
        Shape oldClip = g.getClip();
        g.clipRect(bounds.x, bounds.y, bounds.width, bounds.height);
        int step = tmScale.getStep();
        int capacity = history[0].length;
        for (int pen = 0; pen < MAX_PENS; pen++) {
            if (!owner.isPenActive(pen))
                continue;
            g.setColor(penColors[pen]);
            // From the newest sample at the right edge back to the oldest.
            int lastX = right;
            int lastY = toY(history[pen][newest]);
            g.drawLine(lastX, lastY, lastX, lastY);
            for (int i = 1; i < count; i++) {
                int x = right - i * step;
                int y = toY(history[pen][(newest - i + capacity) % capacity]);
                g.drawLine(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
            }
        }
        g.setClip(oldClip);
    }

    /**
     * Takes the value of every pen into the history, gives the time axis the time of this sample
     * and repaints the owner.
     */
    private synchronized void sample() {
        if (history == null) {
            history = new float[MAX_PENS][bounds.width / tmScale.getStep() + 1];
            newest = -1;
            count = 0;
        }
        int capacity = history[0].length;
        newest = (newest + 1) % capacity;
        for (int pen = 0; pen < MAX_PENS; pen++)
            history[pen][newest] = values[pen];
        count = Math.min(count + 1, capacity);
        tmScale.setTime(System.currentTimeMillis());
        owner.repaint();
    }

    // y of a value: minimum on the bottom row, maximum on the top row
    private int toY(float v) {
        int bottom = bounds.y + bounds.height - 1;
        if (maximum == minimum)
            return bottom;
        return bottom - (int) Math.round((v - minimum) / ((double) maximum - minimum) * (bounds.height - 1));
    }
}
