package com.prinofen.widgets;

import java.io.Serializable;

/**
 * Base of the scales drawn by the widgets: holds the range the scale is labelled with. Owners set
 * it from the range of the part the scale measures (ExtBargraphGui copies the bar's range).
 */
public abstract class Scale implements Serializable {

    static final long serialVersionUID = -4154948542007890488L;

    /** Value at the start of the scale. */
    protected float minimum = 0;
    /** Value at the end of the scale. */
    protected float maximum = 100;

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }
}
