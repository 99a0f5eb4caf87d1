package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

/**
 * The VIndicator extends the VIndicatorGui class and implements the GraphicalObject 
 * interface.
 * The VIndicator displays numeric values read from the PLC, scaled from the
 * PLC value range (minValue, maxValue) to the indicator range (minimum, maximum).
 */
public class VIndicator
    extends VIndicatorGui 
    implements GraphicalObject, java.beans.PropertyChangeListener, java.io.Serializable
{
	// for serialization 
	static final long serialVersionUID = -4960522349904917449L;
	/**
	 * Transient: after deserialization this is 0 until the monitor reports a new value.
	 */
	protected transient float value;
	protected MonitorNumber monitor = new MonitorNumber();
	private MonitorSupport support = new MonitorSupport(monitor,this);
	protected float minValue;
	protected float maxValue;
	
	/**
	 * Construct a VIndicator with default settings
	 */
	public VIndicator() 
	{
		// register self as propertyChangeListener and initialize PLCMinimum and PLCMaximum
		monitor.addPropertyChangeListener(this);
		// The PLC range starts equal to the indicator range, so the initial scale factor is 1.
		minValue = getMinimum();
		maxValue = getMaximum();
	}
	
	/**
	 * serverChanged()
	 *
	 * Called when a server change occurs. The monitor object is informed
	 * about the change.
	 */
	public void serverChanged(com.prinofen.factorycast.ServerChangeEvent sce) 
	{
		// inform monitor object about change
		monitor.serverChanged(sce);
	}
	
	/**
	 * The indicator takes no user input, so nothing is done here.
	 */
	public void enableUserInput() 
	{
	}
	
	/**
	 * The indicator takes no user input, so nothing is done here.
	 */
	public void disableUserInput() 
	{
	}

	/**
	 * getStatus
	 *
	 * @return the status of the object as reported by the monitor support.
	 */
	public String getStatus() 
	{
		return support.getStatus();
	}
	
	/**
	 * isErrorStatus
	 *
	 * @return true if the status of the object is an error status
	 */
	public boolean isErrorStatus() 
	{
		return support.isErrorStatus();
	}

	/**
	 * getPlcValue
	 * 
	 * get data value returned by the PLC
	 */
	public float getPlcValue()
	{
		return (this.value); 
	}
	
	/**
	 * setPlcValue
	 * 
	 * set data value as returned by the PLC
	 *
	 * @param plcValue		new value from the PLC
	 */
	public void setPlcValue(float plcValue)
	{
		//clamp plcValue to the value range of the current PlcDatatype.
		short datatype = getDatatype();
		value = (float) Math.min(Math.max(plcValue, DT.minValue(datatype)), DT.maxValue(datatype));
		refreshValue();
	}
	
	/**
	 * setMinimum
	 * 
	 * set lower end of the indicator range.
	 * calls refreshValue to update the display
	 *
	 * @param minimum		new minimum
	 */
	public void setMinimum(float minimum) 
	{
		// Overridden because the scale depends on the indicator range. Without refreshValue() the
		// bar would keep its old position until the next PLC value arrives.
		super.setMinimum(minimum);
		refreshValue();
	}
	
	/**
	 * setMaximum
	 * 
	 * set upper end of the indicator range.
	 * calls refreshValue to update the display
	 *
	 * @param maximum		new maximum
	 */
	public void setMaximum(float maximum) 
	{
		super.setMaximum(maximum);
		refreshValue();
	}
	
	/**
	 * setMinValue
	 * 
	 * set lower end of PLC value range.
	 * this function clamps the new value to the valid values for the 
	 * selected datatype. If the new value is greater than the maximum
	 * value, the minimum is set to the maximum value.
	 *
	 * @param value		new lower end of the PLC value range
	 */
	public void setMinValue(float value) 
	{
		short datatype = getDatatype();
		float newValue = (float) Math.min(Math.max(value, DT.minValue(datatype)), DT.maxValue(datatype));
		// minValue never exceeds maxValue; for example, with max 10 a value of 20 gives min 10.
		// The display is then redrawn with the new scale.
		if (newValue > maxValue) {
			newValue = maxValue;
		}
		this.minValue = newValue;
		refreshValue();
	}
	
	/**
	 * getMinValue
	 * 
	 * get lower end of PLC value range.
	 */
	public float getMinValue() 
	{
		return (this.minValue); 
	}
	
	/**
	 * setMaxValue
	 * 
	 * set upper end of PLC value range.
	 * this function clamps the new value to the valid values for the 
	 * selected datatype. If the new value is less than the minimum
	 * value, the maximum is set to the minimum value.
	 *
	 * @param value		new upper end of the PLC value range
	 */
	public void setMaxValue(float value) 
	{
		short datatype = getDatatype();
		float newValue = (float) Math.min(Math.max(value, DT.minValue(datatype)), DT.maxValue(datatype));
		// maxValue never drops below minValue.
		if (newValue < minValue) {
			newValue = minValue;
		}
		this.maxValue = newValue;
		refreshValue();
	}
	
	/**
	 * getMaxValue
	 * 
	 * get upper end of PLC value range.
	 */
	public float getMaxValue() 
	{
		return (this.maxValue); 
	}
	
	/**
	 * getAddress
	 * 
	 * get the address property of the indicator
	 */
	public String getAddress()
	{
		return (monitor.getAddress());	
	}
	
	/**
	 * setAddress
	 * 
	 * set the address property of the indicator
	 * @param address		new address.
	 */
	public void setAddress(String address)
	{
		monitor.setAddress(address);
	}
	
	/**
	 * getDatatype
	 * 
	 * get the PLC datatype property of the indicator
	 */
	public short getDatatype()
	{
		return(monitor.getDatatype());
	}
	
	/**
	 * setDatatype
	 * 
	 * set the PLC datatype property of the indicator.
	 * The PLC value and the PLC value range are clamped again to the
	 * valid values of the new datatype.
	 *
	 * @param datatype		new PLC datatype
	 */
	public void setDatatype(short datatype)
	{
		// The monitor is set first so getDatatype() returns the new type. Then the stored PLC
		// value and the range are clamped again in turn, each step redrawing the display. The
		// minimum is clamped against the old maximum.
		monitor.setDatatype(datatype);
		setPlcValue(value);
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/**
	 * implements PropertyChangeListener interface
	 * method is called by the monitor object when a property has changed.
	 * A new "value" is stored in the instance variable value, which is
	 * used by refreshValue() to update the display of the VIndicator
	 *
	 * @param pe	PropertyChangeEvent from the monitor
	 */
	public void propertyChange (java.beans.PropertyChangeEvent pe) 
	{
		if (pe.getPropertyName().equals("value")) {
			// The value is read from the monitor, not from the event. Other property names are
			// ignored.
			value= monitor.getValue().floatValue(); 
			refreshValue();
		}
	}
	
	/**
	 * refreshValue() updates the visual display of the VIndicator
	 * uses the internal PLC value as the value to display
	 */
	protected void refreshValue() 
	{
		//initialize some local variables
		float pMax = getMaximum();
		float pMin = getMinimum();
		// scaling factor between PLC range and indicator range
		float scaleDown = (pMax - pMin) / (maxValue - minValue);
		// an empty PLC range shows the minimum
		float newValue = maxValue != minValue ? (value - minValue) * scaleDown + pMin : pMin;
		// clamp to the indicator range
		if (newValue < pMin) {
			newValue = pMin;
		}
		if (newValue > pMax) {
			newValue = pMax;
		}
		setValue(newValue);
	}
}
