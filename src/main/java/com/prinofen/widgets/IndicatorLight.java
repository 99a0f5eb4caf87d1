package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * This is a display-only object: it has a monitor but no setter, so it never writes to the PLC.
 */
public class IndicatorLight extends IndicatorLightGui implements GraphicalObject, 
				PropertyChangeListener,
				Serializable {
	static final long serialVersionUID = 5918093893233826405L;
	public MonitorNumber monitor = new MonitorNumber();
	// the last PLC value, kept for compatibility with other GraphicalObjects
	private transient long value;
	/**
	 * monitor must be declared above this line, because field initializers run in declaration
	 * order.
	 */
	private MonitorSupport support = new MonitorSupport(monitor, this);
	/**
	 * Constructor
	 */
	public IndicatorLight(){
		// Registering here makes every monitor value change reach propertyChange and update the
		// light.
		monitor.addPropertyChangeListener(this);
	}
	/**
	 * Pass the server change to the monitor.
	 */
	public void serverChanged(ServerChangeEvent e){
		// There is no enable logic, since the light takes no user input.
		monitor.serverChanged(e);                
	}
	/**
	 * Answer a status String.
	 */
	public String getStatus() {
		return support.getStatus();
	}
	/**
	 * Answer if this GraphicalObject has had an error.
	 */
	public boolean isErrorStatus(){
		return support.isErrorStatus();
	}
	/**
	 * The light takes no user input.
	 */
	public void enableUserInput(){}
	/**
	 * The light takes no user input.
	 */
	public void disableUserInput(){}
	/**
	 * Answer the value of the Monitor'ed Variable in the PLC.
	 */
	public long getPlcValue(){
		// value is transient, so a deserialized light reports 0 until the next update.
		return value;
	}
	/**
	 * Set the value of the Monitor'ed Variable in the PLC.
	 */
	public void setPlcValue(long v){
		value = v;
		// The cached value and the displayed value are kept equal.
		setValue(v);
	}
	/**
	 * Answer the Variable name in the PLC.
	 */
	public String getAddress(){
		return monitor.getAddress();
	}
	/**
	 * Set the Variable name in the PLC.
	 */
	public void setAddress(String address){
		monitor.setAddress(address);
	}
	/**
	 * Set the datatype of the monitor.
	 */ 
	public void setDatatype(short d){
		monitor.setDatatype(d);
	}
	/**
	 * Answer the datatype of the Variable in the PLC.
	 */
	public short getDatatype(){
		return monitor.getDatatype();
	}
	/**
	 * Listening to the value of our MonitorNumber.
	 */
	public void propertyChange(PropertyChangeEvent event){
		// if the value
		if (event.getPropertyName().equals("value")){
			// Only "value" events update the light; other property changes are ignored.
			value = monitor.getValue().longValue();
			setValue(value);
		}
	}
}
