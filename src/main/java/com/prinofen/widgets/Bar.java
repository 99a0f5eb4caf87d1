package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Base of the bars drawn by the indicators. Holds the value, the range, the colours and the four
 * alarm limits with their deadband; the subclass draws it. The owners reach these through
 * IndicatorGui.getBar().
 *
 * The fill takes the colour of the limit the value is beyond: above limitHiHi colorHiHi, else
 * above limitHi colorHi, below limitLoLo colorLoLo, else below limitLo colorLo, else
 * barForeground. A limit, once passed, holds until the value comes back by more than the
 * deadband (for example hi 80, deadband 5: colorHi from above 80 until 75 or less).
 *
 * The limits start at the ends of the range and follow an end they sit on when the range changes.
 * The owners hold the value inside the range, so such a limit is never passed: limits are
 * inactive until set inside the range.
 */
public abstract class Bar implements Serializable {

    static final long serialVersionUID = -2740507893265084754L;

    // Half the float range, so maximum - minimum stays finite.
    private static final float FLOAT_LIMIT = Float.MAX_VALUE / 2;

    // limit states, from the lowest to the highest
    private static final int LOLO = -2;
    private static final int LO = -1;
    private static final int NORMAL = 0;
    private static final int HI = 1;
    private static final int HIHI = 2;

    /** Area the bar is drawn in. */
    public Rectangle box = new Rectangle();

    protected float value = 0;
    protected float minimum = 0;
    protected float maximum = 100;

    private float limitHiHi = maximum;
    private float limitHi = maximum;
    private float limitLo = minimum;
    private float limitLoLo = minimum;
    private Color colorHiHi = Color.red;
    private Color colorHi = Color.yellow;
    private Color colorLo = Color.yellow;
    private Color colorLoLo = Color.red;
    private float deadband = 0;
    private Color barBackground = Color.white;
    private Color barForeground = Color.blue;

    // limit the value is beyond (LOLO..HIHI), kept for the deadband
    private int limitState = NORMAL;

    /**
     * Makes a float usable as a range end: NaN gives 0, and values beyond half the float range
     * (infinities included) are held at it, so the span between two such values is finite.
     */
    public static float limitFloat(float f) {
        if (Float.isNaN(f))
            return 0;
        if (f > FLOAT_LIMIT)
            return FLOAT_LIMIT;
        if (f < -FLOAT_LIMIT)
            return -FLOAT_LIMIT;
        return f;
    }

    public void setBounds(Rectangle r) {
        // Copied, so the caller may reuse its Rectangle.
        box = new Rectangle(r);
    }

    public abstract Dimension getMinimumSize();

    public abstract void paint(Graphics g);

    public void setValue(float value) {
        this.value = value;
        updateLimitState();
    }

    public float getValue() {
        return value;
    }

    /** Passed through limitFloat, then held at or below maximum. */
    public void setMinimum(float minimum) {
        minimum = limitFloat(minimum);
        if (minimum > maximum)
            minimum = maximum;
        // Low limits still on the old end move with it, so they stay inactive.
        if (limitLo == this.minimum)
            limitLo = minimum;
        if (limitLoLo == this.minimum)
            limitLoLo = minimum;
        this.minimum = minimum;
        updateLimitState();
    }

    public float getMinimum() {
        return minimum;
    }

    /** Passed through limitFloat, then held at or above minimum. */
    public void setMaximum(float maximum) {
        maximum = limitFloat(maximum);
        if (maximum < minimum)
            maximum = minimum;
        if (limitHi == this.maximum)
            limitHi = maximum;
        if (limitHiHi == this.maximum)
            limitHiHi = maximum;
        this.maximum = maximum;
        updateLimitState();
    }

    public float getMaximum() {
        return maximum;
    }

    public void setLimitHiHi(float limit) {
        limitHiHi = limit;
        updateLimitState();
    }

    public float getLimitHiHi() {
        return limitHiHi;
    }

    public void setLimitHi(float limit) {
        limitHi = limit;
        updateLimitState();
    }

    public float getLimitHi() {
        return limitHi;
    }

    public void setLimitLo(float limit) {
        limitLo = limit;
        updateLimitState();
    }

    public float getLimitLo() {
        return limitLo;
    }

    public void setLimitLoLo(float limit) {
        limitLoLo = limit;
        updateLimitState();
    }

    public float getLimitLoLo() {
        return limitLoLo;
    }

    /** Negative or NaN gives 0. */
    public void setDeadband(float deadband) {
        this.deadband = (deadband > 0) ? deadband : 0;
        updateLimitState();
    }

    public float getDeadband() {
        return deadband;
    }

    // Colour setters ignore null, so paint always has a colour.

    public void setColorHiHi(Color c) {
        if (c != null)
            colorHiHi = c;
    }

    public Color getColorHiHi() {
        return colorHiHi;
    }

    public void setColorHi(Color c) {
        if (c != null)
            colorHi = c;
    }

    public Color getColorHi() {
        return colorHi;
    }

    public void setColorLo(Color c) {
        if (c != null)
            colorLo = c;
    }

    public Color getColorLo() {
        return colorLo;
    }

    public void setColorLoLo(Color c) {
        if (c != null)
            colorLoLo = c;
    }

    public Color getColorLoLo() {
        return colorLoLo;
    }

    public void setBarBackground(Color c) {
        if (c != null)
            barBackground = c;
    }

    public Color getBarBackground() {
        return barBackground;
    }

    public void setBarForeground(Color c) {
        if (c != null)
            barForeground = c;
    }

    public Color getBarForeground() {
        return barForeground;
    }

    /** Colour of the fill: that of the limit the value is beyond, else barForeground. */
    protected Color getFillColor() {
        switch (limitState) {
        case HIHI:
            return colorHiHi;
        case HI:
            return colorHi;
        case LO:
            return colorLo;
        case LOLO:
            return colorLoLo;
        default:
            return barForeground;
        }
    }

    /**
     * Part of the range below the value, 0..1. An empty range gives 1 at or above it, else 0; NaN
     * gives 0.
     */
    protected float getFillRatio() {
        float span = maximum - minimum;
        if (!(span > 0))
            return (value >= maximum) ? 1 : 0;
        float ratio = (value - minimum) / span;
        if (!(ratio > 0))
            return 0;
        return Math.min(ratio, 1);
    }

    /**
     * A limit is entered when the value passes it and left when the value is back by more than the
     * deadband. The higher limits are tested first, as are the lower ones on the low side.
     */
    private void updateLimitState() {
        int state;
        if (value > limitHiHi || (limitState == HIHI && value > limitHiHi - deadband))
            state = HIHI;
        else if (value > limitHi || (limitState >= HI && value > limitHi - deadband))
            state = HI;
        else if (value < limitLoLo || (limitState == LOLO && value < limitLoLo + deadband))
            state = LOLO;
        else if (value < limitLo || (limitState <= LO && value < limitLo + deadband))
            state = LO;
        else
            state = NORMAL;
        limitState = state;
    }
}
