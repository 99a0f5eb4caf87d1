package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * ExtBargraph shows a monitored PLC value, scaled from the PLC value range
 * to the bargraph range.
 * 
 * The ExtBargraph uses a MonitorNumber to read the value from the PLC.
 */
public class ExtBargraph extends ExtBargraphGui
		implements GraphicalObject, PropertyChangeListener, Serializable {

	// declare the serialVersionUID
	static final long serialVersionUID = 6012655412073466036L;

	// last PLC value before scaling
	private transient float value;

	// reader of the PLC variable
	protected MonitorNumber monitor = new MonitorNumber();
	
	// implement the classe for the Read monitoring
	private MonitorSupport support = new MonitorSupport(monitor, this);
	
	// declare the Property variables
	private float minValue, maxValue;

	/**
	 * Constructor.
	 */
	public ExtBargraph() {
		// initiate the listener
		monitor.addPropertyChangeListener(this);
		// The PLC range starts equal to the bar's own range, so values show 1:1 until MinValue or
		// MaxValue is set.
		minValue = getMinimum();
		maxValue = getMaximum();
	}

	/*
	 * GDE & GraphicalObject methods
	 */

	/**
	 * When the ExtBargraph component is included/modified on/in the GDE, the
	 * Server Properties must be given to the monitoring class.
	 */
	public void serverChanged(ServerChangeEvent serverEvent) {
		// give the event to the monitor
		monitor.serverChanged(serverEvent);
	}

	/**
	 * Does nothing: the bargraph takes no user input.
	 */
	public void enableUserInput() {
	}

	/**
	 * Does nothing: the bargraph takes no user input.
	 */
	public void disableUserInput() {
	}

	
	public String getStatus() {
		return support.getStatus();
	}
	
	public boolean isErrorStatus() {
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}	

	/**
	 * get function for value property.
	 * 
	 * @return
	 */
	public float getPlcValue() {
		// value is transient, so it reads 0 after deserialization until the monitor reports a new
		// value.
		return value;
	}

	/**
	 * set function for value property.
	 * 
	 * @param aValue
	 *            PLC value before scaling
	 */
	public void setPlcValue(float aValue) {
		// check the new value according to the datatype
		short dttype = getDatatype();
		// Clamped to the current datatype's range before scaling, so out-of-range input is stored
		// at the nearest limit.
		value = (float) Math.min(Math.max(aValue, DT.minValue(dttype)), DT
				.maxValue(dttype));
		// refresh the monitored value of the component
		refreshValue();
	}

	/**
	 * Re-set the limitations when the property changes.
	 */
	public void setMinimum(float aValue) {
		// Rescale after the bar range changes, since refreshValue reads getMinimum and getMaximum.
		super.setMinimum(aValue);
		// re-compute the new monitored value
		refreshValue();
	}

	/**
	 * Re-set the limitations when the property changes.
	 */
	public void setMaximum(float aValue) {
		super.setMaximum(aValue);
		// re-compute the new monitored value
		refreshValue();
	}

	/**
	 * set function for MinValue property.
	 * 
	 * @param aValue
	 */
	public void setMinValue(float aValue) {
		short dttype = getDatatype();
		aValue = (float) Math.min(Math.max(aValue, DT.minValue(dttype)), DT
				.maxValue(dttype));
		// Held at or below maxValue, keeping minValue <= maxValue for the ratio in refreshValue.
		if (aValue > maxValue) {
			aValue = maxValue;
		}
		minValue = aValue;
		// re-compute the new monitored value
		refreshValue();
	}

	/**
	 * get function for MinValue property.
	 * 
	 * @return
	 */
	public float getMinValue() {
		return minValue;
	}

	/**
	 * set function for MaxValue property.
	 * 
	 * @param aValue
	 */
	public void setMaxValue(float aValue) {
		short dttype = getDatatype();
		aValue = (float) Math.min(Math.max(aValue, DT.minValue(dttype)), DT
				.maxValue(dttype));
		if (aValue < minValue) {
			aValue = minValue;
		}
		maxValue = aValue;
		// re-compute the new monitored value
		refreshValue();
	}

	/**
	 * get function for MaxValue property.
	 * 
	 * @return
	 */
	public float getMaxValue() {
		return maxValue;
	}

	/**
	 * get function for Address property.
	 * 
	 * @return
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	/**
	 * set function for Address property.
	 * 
	 * @param aValue
	 *            address of server
	 */
	public void setAddress(String aValue) {
		monitor.setAddress(aValue);
	}

	/**
	 * get function for Datatype property.
	 * 
	 * @return
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
	 * set function for Datatype property.
	 * 
	 * @param aValue
	 *            datatype
	 */
	public void setDatatype(short aValue) {
		monitor.setDatatype(aValue);
		// The stored value and the PLC range are re-clamped to the new datatype. The value goes
		// first, then min before max, so max is held at or above the new min.
		setPlcValue(value);
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/*
	 * Listeners implementation
	 */

	/**
	 * The component is implementing the PropertyChangeListener method : the new
	 * value is now sent to the Bargraph component.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// Only "value" events update the stored value, but every event still repaints.
		if (e.getPropertyName().equals("value")) {
			// get the new value and convert to float
			value = monitor.getValue().floatValue();
			// refresh the Bargraph value
			refreshValue();
		}
		// do a repaint() anyway
		repaint();
	}

	/**
	 * Re-compute the current PLC value before sending it to the Bargraph
	 * component.
	 */
	private void refreshValue() {
		// get the current minimum and maximum values
		float minBarValue = getMinimum();
		float maxBarValue = getMaximum();
		// scale the PLC value to the bar range; an empty PLC range shows the minimum, as Meter does
		float ratio = (maxBarValue - minBarValue) / (maxValue - minValue);
		float newValue = maxValue != minValue ? ((value - minValue) * ratio) + minBarValue : minBarValue;
		// check with the minimum and maximum values of the Bargraph component
		// (the result is not rounded up or down)
		if (newValue < minBarValue) {
			newValue = minBarValue;
		}
		if (newValue > maxBarValue) {
			newValue = maxBarValue;
		}
		// send the new value to the Bargraph
		setValue(newValue);
		// finally, force the repaint
		repaint();
	}

} // end of ExtBargraph class
