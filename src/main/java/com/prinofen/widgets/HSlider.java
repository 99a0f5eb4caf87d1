package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/** 
 * This class is a horizontal slider control - it changes a value in the
 * PLC.
 */
public class HSlider extends HSliderGui implements GraphicalObject,
        SliderSupportInterface, AdjustmentListener, Serializable {
    /**
     * The serialVersionUID is fixed to keep serialized sliders loadable across recompiles.
     */
    static final long serialVersionUID = 2298745499991971346L;

    //   FactoryCast wrapper objects
    protected SetNumber setter = new SetNumber();

    protected MonitorNumber monitor = new MonitorNumber();

    // enable/disable objects
    private WriteSupport writeSupport = new WriteSupport(setter, this);

    /**
     * Declaration order matters: setter and monitor must be initialized before the support objects
     * that take them.
     */
    private SliderSupport readSupport = new SliderSupport(this, monitor, this);

    //  User input enable status
    private transient boolean fEnabled;

    // The range defined here corresponds to the PLC value.
    private float minValue, maxValue;

    /**
     * Constructor
     */
    public HSlider() {
        addAdjustmentListener(this);

        // initially, the plc data range == the monitor data range
        minValue = this.getMinimum();
        // At first the PLC range equals the slider's own range, so the scale factor is 1. For
        // example, slider 0..100 maps to PLC 0..100.
        maxValue = this.getMaximum();
    }

    /**
     * Called when the server changes; pass it down and update the enable
     * state.
     */
    public void serverChanged(ServerChangeEvent e) {
        // pass it down
        monitor.serverChanged(e);
        setter.serverChanged(e);

        // Without a comm bean, the slider is disabled regardless of fEnabled. fEnabled is
        // transient, so after deserialization input stays off until enableUserInput.
        if (e.getCommBean() != null) {
            setter.enableAccessChecking(e.getVarLookup());

            setEnabled(fEnabled);
        } else {
            setEnabled(false);
        }
    }

    /**
     * Allow the user to move the slider.
     */
    public void enableUserInput() {
        fEnabled = true;
        setEnabled(fEnabled);
    }

    /**
     * Stop the user from moving the slider.
     */
    public void disableUserInput() {
        fEnabled = false;
        setEnabled(fEnabled);
    }

    /**
     * Answer a status String.
     */
    public String getStatus() {
        return readSupport.getStatus();
    }

    /**
     * Answer if this GraphicalObject has had an error.
     */
    public boolean isErrorStatus() {
        return readSupport.isErrorStatus();
    }

    /**
     * Sets the minimum value corresponding to the PLC value.
     */
    public void setMinValue(float min) {
        short t = getDatatype();
        // The value is first clamped into the datatype's range, then capped at maxValue. For
        // example, with maxValue 100, setMinValue(150) stores 100, so min never exceeds max.
        float maxOfType = (float) DT.maxValue(t);
        float minOfType = (float) DT.minValue(t);

        min = Math.max(min, minOfType);
        min = Math.min(min, maxOfType);

        // if the new range min is > max, then we'll say min equals max.
        if (min > maxValue)
            min = maxValue;

        minValue = min;
    }

    /**
     * Answer the minimum value corresponding to the PLC value.
     */
    public float getMinValue() {
        return (minValue);
    }

    /**
     * Sets the maximum value corresponding to the PLC value.
     */
    public void setMaxValue(float max) {
        short t = getDatatype();
        // This is clamped into the datatype's range, then raised to minValue if below it. For
        // example, with minValue 20, setMaxValue(5) stores 20.
        float maxOfType = (float) DT.maxValue(t);
        float minOfType = (float) DT.minValue(t);

        max = Math.max(max, minOfType);
        max = Math.min(max, maxOfType);

        // if the new range max is < min, then we'll say max equals min.
        if (max < minValue)
            max = minValue;

        maxValue = max;
    }

    /**
     * Answer the max value corresponding to the PLC value.
     */
    public float getMaxValue() {
        return (maxValue);
    }

    /**
     * Answer the Variable name in the PLC.
     */
    public String getAddress() {
        return monitor.getAddress();
    }

    /**
     * Set the Variable name in the PLC.
     */
    public void setAddress(String address) {
        monitor.setAddress(address);
        // The setter copies the monitor's stored address so reads and writes target one variable.
        setter.setAddress(monitor.getAddress());
    }

    /**
     * Answer the datatype of the Variable in the PLC.
     */
    public short getDatatype() {
        return monitor.getDatatype();
    }

    /**
     * Set the datatype of the monitor and setter.
     */
    public void setDatatype(short d) {
        monitor.setDatatype(d);
        setter.setDatatype(monitor.getDatatype());

        // recheck the min and max
        setMinValue(minValue);
        // Changing the datatype re-clamps the existing range to the new type's limits. Min is
        // checked against the old max first, then max against the new min.
        setMaxValue(maxValue);
    }

    /**
     * The user has changed the slider value. Scale it to the PLC range and
     * write it to the PLC.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (fEnabled) {
            readSupport.updateNotify();

            try { // to write the value

                // This maps slider units to PLC units linearly. For example, slider 0..100 and PLC
                // 0..1000 give iScal 10, so slider value 25 writes 250.
                float monMin = this.getMinimum();
                float monMax = this.getMaximum();

                // get the change in data per 1 unit change in
                // monitor data
                float iScal = (maxValue - minValue) / (monMax - monMin);

                // compute a new plc value from the monitor value
                float newPlcValue = (getValue() - monMin) * iScal + minValue;

                // set the value
                setter.setValue(new Float(newPlcValue));

                // send it to the PLC.
                setter.sendValues();
            } catch (Exception ex) {
                // A failed write sets the error status instead of throwing to the AWT event
                // thread.
                writeSupport.setStatus(true, ex.getMessage());
            }
        }
    }

    /**
     * Set the slider's position.
     */
    public void slide(float mv) {
        float monMin = this.getMinimum();
        float monMax = this.getMaximum();

        // This is the inverse of iScal. For example, with slider 0..100 and PLC 0..1000, pScal is
        // 0.1, so PLC 250 positions the slider at 25.
        float pScal = (monMax - monMin) / (maxValue - minValue);

        // compute the scaled value; an empty PLC range puts the slider at its minimum
        float scaledValue = maxValue != minValue ? (mv - minValue) * pScal + monMin : monMin;

        // bound it
        if (scaledValue < monMin)
            scaledValue = monMin;
        // Out-of-range PLC values pin the slider at its ends. For example, PLC 1200 scales to 120
        // and is set to 100.
        if (scaledValue > monMax)
            scaledValue = monMax;

        // set the slider value
        setValue(scaledValue);
    }
}
