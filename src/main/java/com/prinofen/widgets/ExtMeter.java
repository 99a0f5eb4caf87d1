package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class ExtMeter extends ExtMeterGui implements GraphicalObject, PropertyChangeListener, Serializable {
	static final long serialVersionUID = -8637950254221358058L;
    
	/**
	 * Transient: reset to 0 after deserialization until the monitor reports a value.
	 */
	private transient float value;
    private MonitorNumber monitor = new MonitorNumber();
    private MonitorSupport support = new MonitorSupport(monitor, this);
    private float minValue;
    private float maxValue;
    
    public ExtMeter() {
        super();
        monitor.addPropertyChangeListener(this);
        // The PLC range starts equal to the dial range, so values map 1:1 until configured.
        minValue = getMinimum();
        maxValue = getMaximum();
    }

    public void serverChanged(ServerChangeEvent ce) {
        monitor.serverChanged(ce);
    }

    /**
     * The meter is display-only, so user input has nothing to enable or disable.
     */
    public void enableUserInput() {
    }
    
    public void disableUserInput() {
    }

    public String getStatus() {
        return support.getStatus();
    }
    
    public boolean isErrorStatus() {
        // Also caches the result in bstatusError.
        bstatusError = support.isErrorStatus();
        return support.isErrorStatus();
    }

 /**
     * Get the value stored in the PLC.
     */
    public float getPlcValue() {
        return value;
    }
    
    /**
     * Set the value stored in the PLC, clamped to the range of the current data type.
     */
    public void setPlcValue(float n) {
        short datatype = getDatatype();
        value = (float) Math.min(Math.max(n, DT.minValue(datatype)), DT.maxValue(datatype));
        refreshValue();
    }

    /**
     * Set the limit value of the dial.
     */
    public void setMinimum(float n) {
        // The dial range feeds the scaling, so the displayed value is recomputed.
        super.setMinimum(n);
        refreshValue();
    }
    
    /**
     * Set the limit value of the dial.
     */
    public void setMaximum(float n) {
        super.setMaximum(n);
        refreshValue();
    }
    
    /**
     * Configure the mapping of the bottom value of the PLC data range 
     * to the bottom value of the displayed scale.
     */
    public void setMinValue(float n) {
        short dataType = getDatatype();
        n = (float) Math.min(Math.max(n, DT.minValue(dataType)), DT.maxValue(dataType));
        // Keeps minValue <= maxValue; a minimum above the maximum is set to the maximum.
        minValue = (n > maxValue ? maxValue : n);
        refreshValue();
    }

    public float getMinValue() {
        return minValue;
    }
    
    /**
     * Configure the mapping of the top value of the PLC data range 
     * to the top value of the displayed scale.
     */
    public void setMaxValue(float n) {
        short dataType = getDatatype();
        n = (float) Math.min(Math.max(n, DT.minValue(dataType)), DT.maxValue(dataType));
        // Keeps maxValue >= minValue; a maximum below the minimum is set to the minimum.
        maxValue = (n < minValue ? minValue : n);
        refreshValue();
    }
    
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Get the PLC address to be used by the monitor.
     */
    public String getAddress() {
        return monitor.getAddress();
    }

    /**
     * Configure the PLC address to be used by the monitor.
     */
    public void setAddress(String address) {
        monitor.setAddress(address);
    }

    /**
     * Get the data type to be used by the monitor.
     */
    public short getDatatype() {
        return monitor.getDatatype();
    }
    

    /**
     * Set the data type to be used by the monitor.
     * All values are checked against the new data type.
     */
    public void setDatatype(short datatype) {
        monitor.setDatatype(datatype);
        // Re-clamps the stored values to the new type's range; the minimum is done before the
        // maximum so each is checked against the other's clamped value.
        setPlcValue(value);
        setMinValue(minValue);
        setMaxValue(maxValue);
    }

    /**
     * Updates the dial value.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("value")) {
            value = monitor.getValue().floatValue();
            refreshValue(); 
        }
    }
    
    /**
     * Recalculate the dial value based on the current limits.
     */
    private void refreshValue() {

        float dialMin = getMinimum();
        float dialMax = getMaximum();
        // Linear map from the PLC range to the dial range. Example: PLC 0..1000 onto dial 0..100
        // maps value 250 to 25.
        float scale = (dialMax - dialMin) / (maxValue - minValue);
        
        // Calculate meter value based on PLC value; an empty PLC range shows the dial's minimum.
        float newValue = maxValue != minValue ? (value - minValue) * scale + dialMin : dialMin;

        // PLC values outside minValue..maxValue are pinned to the dial ends.
        if (newValue < dialMin) {
            newValue = dialMin;
        }

        if (newValue > dialMax) {
            newValue = dialMax;
        }

        // Set the value on the displayed dial.
        setValue(newValue);
    }

}
