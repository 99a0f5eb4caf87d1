package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

/**
 * The RSlider is a rotary slider that can be dragged or clicked to set its value.
 * The slider position is scaled between the slider range (minimum, maximum)
 * and the PLC value range (minValue, maxValue). Changes made by the user
 * are written to the PLC.
 */
public class RSlider
    extends RSliderGui
    implements GraphicalObject, SliderSupportInterface,
	 java.awt.event.AdjustmentListener, java.io.Serializable
{
	// for serialization 
	static final long serialVersionUID = -8714314608669119204L;
	/**
	 * User-input switch. It is false after construction and, being transient, after
	 * deserialization, until enableUserInput() is called. While it is false, slider moves are not
	 * written.
	 */
	private transient boolean fEnabled;
	protected SetNumber setter = new SetNumber();
	protected MonitorNumber monitor = new MonitorNumber();
	private WriteSupport writeSupport = new WriteSupport(setter,this);
	private SliderSupport readSupport = new SliderSupport(this,monitor,this);
	private float minValue;
	private float maxValue;
	
	/**
	 * Construct an RSlider with default values.
	 */
	public RSlider() 
	{
		//register self as AdjustmentListener and initialize PLCMinimum and PLCMaximum
		addAdjustmentListener(this);
		// The PLC range starts equal to the slider range, so the initial scale factor is 1.
		minValue = getMinimum();
		maxValue = getMaximum();
	}
	
	/**
	 * serverChanged()
	 *
	 * Called when a server change occurs. The monitor and setter objects
	 * are informed about the change. If a CommBean is available, access
	 * checking is enabled and the slider keeps its enabled state,
	 * otherwise the slider is disabled.
	 */
	public void serverChanged(com.prinofen.factorycast.ServerChangeEvent sce) 
	{
		// inform monitor object about change
		monitor.serverChanged(sce);
		// inform setter object about change
		setter.serverChanged(sce);
		// enable access checking
		if (sce.getCommBean() != null) {
			// With a CommBean, the user's choice kept in fEnabled is applied again. Without one
			// the slider is disabled but fEnabled is kept for the next server change.
			setter.enableAccessChecking(sce.getVarLookup());
			setEnabled(fEnabled);
		} else {
			setEnabled(false);
		}
	}
	/**
	 * Allows user input on the slider.
	 */
	public void enableUserInput() 
	{
		fEnabled = true;
		setEnabled(fEnabled);
	}
	
	/**
	 * Stops user input on the slider.
	 */
	public void disableUserInput() 
	{
		fEnabled = false;
		setEnabled(fEnabled);
	}

	/**
	 * getStatus
	 *
	 * @return the status of the object as reported by the read support.
	 */
	public String getStatus() 
	{
		return readSupport.getStatus();
	}
	
	/**
	 * isErrorStatus
	 *
	 * @return true if the status of the object is an error status
	 */
	public boolean isErrorStatus() 
	{
		return readSupport.isErrorStatus();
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
		// A minimum above the current maximum is pulled down to it, so minValue never exceeds
		// maxValue. For example, with max 10 a value of 20 gives min 10.
		if (newValue > maxValue) {
			newValue = maxValue;
		}
		this.minValue = newValue;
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
		// This mirrors setMinValue: maxValue is never set below minValue.
		if (newValue < minValue) {
			newValue = minValue;
		}
		this.maxValue = newValue;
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
	 * get the address property of the slider
	 */
	public String getAddress()
	{
		return (monitor.getAddress());	
	}
	
	/**
	 * setAddress
	 * 
	 * set the address property of the slider
	 * @param address		new address.
	 */
	public void setAddress(String address)
	{
		monitor.setAddress(address);
		// The setter takes the address back from the monitor rather than from the argument, so
		// both hold the same string.
		setter.setAddress(monitor.getAddress());
	}
	
	/**
	 * getDatatype
	 * 
	 * get the PLC datatype property of the slider
	 */
	public short getDatatype()
	{
		return(monitor.getDatatype());
	}
	
	/**
	 * setDatatype
	 * 
	 * set the PLC datatype property of the slider.
	 * The PLC value range is clamped again to the valid values
	 * of the new datatype.
	 *
	 * @param datatype		new PLC datatype
	 */
	public void setDatatype(short datatype)
	{
		// The monitor is set first so getDatatype() returns the new type while the range is
		// clamped again. The minimum is clamped before the maximum, against the old maximum.
		monitor.setDatatype(datatype);
		setter.setDatatype(monitor.getDatatype());
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/**
	 * Called when the user sets or changes the slider value
	 */
	public synchronized void adjustmentValueChanged(java.awt.event.AdjustmentEvent e)
	{					
		//write new value after user changed slider value
		if (fEnabled)
		{
			readSupport.updateNotify();
			try {
				// Example: slider range 0..100 and PLC range 0..1000 give scaleUp 10, so slider
				// value 25 writes 250.
				float pMin = getMinimum();
				float pMax = getMaximum();
				// scaling factor between PLC range and slider range
				float scaleUp = (maxValue - minValue) / (pMax - pMin);
                //scale slider value to PLC range and send value
				float newValue = (getValue() - pMin) * scaleUp + minValue; 
				setter.setValue(new Float(newValue));
				setter.sendValues();
			} catch (Exception ex) {
				// Any failure while building or sending the value becomes a write error status.
				// The slider position is left where the user put it.
				writeSupport.setStatus(true, ex.getMessage());
			}	
		}
	}
	
	/**
	 * slide moves the slider to the position matching the given PLC value.
	 * 
	 * @param plcValue	PLC value to slide to.	
	 */
	public void slide (float plcValue)
	{
		// This is the inverse of the mapping in adjustmentValueChanged. With the ranges above, PLC
		// value 250 gives position 25. Values outside the PLC range stop at the slider's ends.
		float pMin = getMinimum();
		float pMax = getMaximum();
		// scaling factor between PLC range and slider range
		float scaleDown = (pMax - pMin) / (maxValue - minValue);
		// an empty PLC range puts the slider at its minimum
		float newValue = maxValue != minValue ? (plcValue - minValue) * scaleDown + pMin : pMin; 
		// clamp to the slider range
		if (newValue < pMin) {
			newValue = pMin;
		}
		if (newValue > pMax) {
			newValue = pMax;
		}
		setValue(newValue);
	}
}
