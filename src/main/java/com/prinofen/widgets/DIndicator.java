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
 * Indicator showing a monitored value, scaled from minValue..maxValue onto the indicator's
 * minimum..maximum.
 */
public class DIndicator extends DIndicatorGui implements GraphicalObject, PropertyChangeListener,Serializable
{
	
    static final long serialVersionUID = -2596300463290305795L;
    
    // Communication
 	public transient Number value;
 	
 	// Monitorable
	protected MonitorNumber monitor= new MonitorNumber();
    private MonitorSupport support = new MonitorSupport(monitor,this);
 	
	// Range of the monitored value, scaled onto the indicator range
	protected float minValue;
	protected float maxValue;

	public DIndicator()
	{
		super();

		monitor.addPropertyChangeListener(this);
		// Both ranges start equal, so values are shown unscaled until one is changed.
		minValue = getMinimum();
		maxValue = getMaximum();
	}

	/**
	 * Notify the support object that the server has changed.
	 */
	public void serverChanged(ServerChangeEvent changeEvent)
	{
		monitor.serverChanged(changeEvent);
	}

	/**
	 * Called to enable user input.
	 */
	public void enableUserInput() 
	{
    	// No input from this widget, do nothing
	}

	/**
	 * Called to disable user input.
	 */
	public void disableUserInput()
	{
    	// No input from this widget, do nothing
	}
	
	/**
	 * Return a String containing the status.
	 */
	 
	public String getStatus()
	{
		return (support.getStatus());
	}
	
	public boolean isErrorStatus() 
	{
		return(support.isErrorStatus());
	}
	
	// Monitored number implementation
	public double getPlcValue() {
		double retval;
		if (value != null)
			retval = value.doubleValue();
		else
			retval = 0;
		return retval;
	}

	public void setPlcValue(double value) {
		short datatype = getDatatype();
		//convert to the data type limit operation
		value = Math.min(Math.max(value, DT.minValue(datatype)), DT.maxValue(datatype));
		this.value = new Double(value);
		refreshValue();
	}
	
		
	/**
	 * Set the minimum of the indicator and rescale the value
	 */
	public void setMinimum(float minimum)
	{
		super.setMinimum(minimum);
		refreshValue();
	}
	
	/**
	 * Set the maximum of the indicator and rescale the value
	 */
	public void setMaximum(float maximum)
	{
		super.setMaximum(maximum);
		refreshValue();
	}
	
	/**
	 * Set the minimum value
	 */
	public void setMinValue(float newMin)
	{
		short datatype = getDatatype();
		// Clamped to the datatype limits, then kept at or below maxValue. To move the range
		// upward, set the maximum first.
		newMin  = (float)Math.min(Math.max(newMin, DT.minValue(datatype)), DT.maxValue(datatype));
		
		if (newMin > maxValue)
		{
			newMin = maxValue;
		}							
		minValue = newMin;
		refreshValue();
	}
	
	/**
	 * Get the minimum value
	 */
	public float getMinValue()
	{
		return(minValue);
	}
	
	/**
	 * Set the maximum value
	 */
	public void setMaxValue(float newMax)
	{
		short datatype = getDatatype();
		newMax  = (float)Math.min(Math.max(newMax, DT.minValue(datatype)), DT.maxValue(datatype));
		if (newMax < minValue)
		{
			newMax = minValue;
		}		
		maxValue = newMax;
		refreshValue();
	}
	
	/**
	 * Get the maximum value
	 */
	public float getMaxValue()
	{
		return(maxValue);
	}
	/**
	 * Declare the property, address in the monitor
	 */
	public String getAddress()
	{
        return(monitor.getAddress());
    }
    
	/**
	 * Declare the property, address in the monitor
	 */
    public void setAddress(String newaddr)
	{
        monitor.setAddress(newaddr);
    }

  	/**
  	 * Declare the property, datatype in the monitor
  	 */
	public short getDatatype ()
	 {
        return(monitor.getDatatype());
    }

	/**
	 * Declare the property, datatype in the monitor
	 */
	public void setDatatype (short newdatatype)
	{
        monitor.setDatatype(newdatatype);
        // A new datatype can narrow the limits, so the stored value, the minimum and the maximum
        // are clamped again in that order.
        if (value != null)
        	setPlcValue(value.doubleValue());
		
		//Update Min/Max, Eventually concerned by Datatype change
		setMinValue(minValue);
		setMaxValue(maxValue);
       
		setValueType(newdatatype);
		
		// Repaint for datatype change
	    repaint();
    }
    
    /**
     * Refresh the value displayed when the monitor changes its value.
     */
	public void propertyChange(PropertyChangeEvent propertyEvent)
	{
	    String changedProperty = propertyEvent.getPropertyName();
	    if (changedProperty.equals("value"))
	    {
	 	    // The value type is taken from the monitor before the value is read.
	 	    setValueType(monitor.getValueType());
	    	value = monitor.getValue(); 
	
			refreshValue();
	    }
	}

	protected void refreshValue()
	{
	    if (value != null)
	    {
	    		
	    	 float ratio;
	    	 float pos;
	    	 float mini = getMinimum();
	    	 float maxi = getMaximum();
	    		 
	    	 // Example: display 0..100, value range 0..1000, value 250: factor 0.1, position 25.
	    	 // With equal ranges the raw Number is passed unchanged.
	    	 if ((mini != minValue) || (maxi != maxValue))
			  {
				  ratio = (maxi - mini) / (maxValue - minValue);
				  // an empty value range shows the display minimum
				  pos = maxValue != minValue ? (value.floatValue() - minValue) * ratio : 0;
				  pos += mini;
				  setValue(new Float(pos));
	    	 }
	    	 else
	    	 {		
	    	   	setValue(value);
	    	 }
		 }
		        
	}
 
}
