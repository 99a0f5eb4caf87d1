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
Bean for changing the value of a FactoryCast data register using a slider.
The data register's value is associated with the slider's minimum and maximum values.
*/
public class VSlider 
	extends VSliderGui 
	implements GraphicalObject, SliderSupportInterface, 
				AdjustmentListener, Serializable 
{
	static final long serialVersionUID = 6856723348543507150L;
			
	/**
	 * Transient, so this is false after deserialization until enableUserInput is called again. The
	 * component's own enabled state is forced off while there is no connection.
	 */
	private transient boolean fEnabled;
		
	protected SetNumber setter            = new SetNumber();
	protected MonitorNumber monitor       = new MonitorNumber();
	
	private WriteSupport       writeSupport = new WriteSupport(setter, this);
	private SliderSupport      readSupport = new SliderSupport(this, monitor, this);
	
/**
The minimum value mapped to the slider's minimum position. 
This value will be written to the associated data register.
@see #getMinValue()
@see #setMinValue(float)
*/
   private float minValue;
   
/**
The maximum value mapped to the slider's maximum position. 
This value will be written to the associated data register.
@see #getMaxValue()
@see #setMaxValue(float)
*/   
   private float maxValue;
	
/**Constructor. This is called implicitly by instantiating a VSlider as a bean.*/
	public VSlider() 
	{
		addAdjustmentListener(this);
		// The value range starts equal to the slider's own range, so position and written value
		// match until the limits are changed.
		minValue = getMinimum();
		maxValue = getMaximum();		
	}
	
/**This is called when the FactoryCast connection has changed. It propagates the change to all necessary fields.
@param e  <code>ServerChangeEvent</code>*/
	public void serverChanged(ServerChangeEvent e) 
	{
		monitor.serverChanged(e);
		setter.serverChanged(e);
		// With a connection, the requested input state is reapplied. Without one the slider is
		// disabled, and fEnabled is kept so that reconnecting restores it.
		if (e.getCommBean() != null) {
			setter.enableAccessChecking(e.getVarLookup());
			// make sure the gui matches the model setting		
			setEnabled(fEnabled);
		} 
		else {
			setEnabled(false);
		}				
	}

/**Enables user input by the user. The enableUserInput method is exposed so that another object, such as a layout manager, can control whether and when the user is able to manipulate the slider.*/	
	public void enableUserInput()
	{
		fEnabled = true;
		setEnabled(fEnabled);		
	}
	
/**Disables user input by the user. The disableUserInput method is exposed so that another object, such as a layout manager, can control whether and when the user is able to manipulate the slider.*/	
	public void disableUserInput()
	{
		fEnabled = false;
		setEnabled(fEnabled);				
	}

   
/**Returns the result of the last write operation. "OK" is usually returned in order to indicate success. If an error occurs, a message describing the error is returned.
@return String */
   public String getStatus()  
   {
      return writeSupport.getStatus();
   }

/**Determines whether an error has occurred as a result of the full time read monitor. If the status as a result of the last read is not OK, true is returned; otherwise, false is returned.
@return boolean  */
   public boolean isErrorStatus()
   {
   		return readSupport.isErrorStatus();
   }
   
/**
Sets the minimum value mapped to the slider's minimum position. 
This value will be written to the associated data register.
Whenever the slider is in its minimum position, this value will be written.
@param f   value to be mapped to the slider's minimum position
@see #getMinValue()
@see #setMinValue(float)
*/   
   public void setMinValue(float f) 
   {
   		short dt = getDatatype();
   		// The value is first clamped into the datatype's range, then capped at maxValue so that
   		// minValue never exceeds maxValue. For example, with maxValue 100, setMinValue(150) stores
   		// 100.
   		f = (float)Math.min( Math.max(f, DT.minValue(dt)), DT.maxValue(dt) );
   		if (f > maxValue)
   			f = maxValue;   		
   		minValue = f;
   }
   
/**
Returns the minimum value mapped to the slider's minimum position. 
This value will be written to the associated data register.
Whenever the slider is in its minimum position, this value will be written.
@return float
@see #getMinValue()
@see #setMinValue(float)
*/   
	public float getMinValue() 
	{
		return minValue;	
	}
	
/**
Sets the maximum value mapped to the slider's maximum position. 
This value will be written to the associated data register.
Whenever the slider is in its maximum position, this value will be written.
@param f   float representing the maximum value to be associated
@see #getMaxValue()
@see #setMaxValue(float)
*/ 	
   	public void setMaxValue(float f) 
   	{
   		short dt = getDatatype();
   		// Same clamping as setMinValue. The value is then raised to minValue so that maxValue
   		// never falls below minValue.
   		f = (float)Math.min( Math.max(f, DT.minValue(dt)), DT.maxValue(dt) );
   		if (f < minValue)
   			f = minValue;
   		maxValue = f;
   	}
   	
/**
Returns the maximum value mapped to the slider's maximum position. 
This value will be written to the associated data register.
Whenever the slider is in its maximum position, this value will be written.
@return float
@see #getMaxValue()
@see #setMaxValue(float)
*/ 
	public float getMaxValue() 
	{
		return maxValue;	
	}
	
	
/**
Returns the ModConnect data register address.
@return String */  
	public String getAddress() 
	{
		return monitor.getAddress();
	}

/**
Sets the ModConnect data register address. This address specifies which data register the slider will write its value to.
@param s String   a FactoryCast address  */  
	public void setAddress(String s) 
	{
		monitor.setAddress(s);		
		setter.setAddress(monitor.getAddress());
	}

	
/**
Returns the data register's data type (U16, I16, HEX, etc.)
@return short   */  
	public short getDatatype() 
	{
		return monitor.getDatatype();
	}

	
/**
Sets the data register's data type (U16, I16, HEX, etc.)
@param dt   See {@link com.prinofen.dt.DT DT} constants 
*/ 
	public void setDatatype(short dt) 
	{
		monitor.setDatatype(dt);
		setter.setDatatype(monitor.getDatatype());		
		// Passing the current limits back through the setters clamps them into the new datatype's
		// range. Min goes first, so max is then checked against the already clamped min.
		setMinValue(minValue);
		setMaxValue(maxValue);
	}
	
/**
* Notification that the value of a slider has changed either from user 
* intervention or programmatically.
* @param event AdjustmentEvent - the adjustment event */  
	public void adjustmentValueChanged(AdjustmentEvent event) 
    {
      // While user input is disabled, slider movement is never written to the register.
      if (fEnabled) {
		 readSupport.updateNotify();
      	 try {
				float value;
				// Linear map from position to value. For example, with slider 0..100, values
				// 0..1000 and position 25, the ratio is 10 and the value is 250. A zero slider
				// range gives an infinite or NaN ratio rather than an exception.
				float sliderRange = getMaximum() - getMinimum();
				float valueRange = maxValue - minValue;
				
				float ratio = valueRange / sliderRange;
				value = (getValue() - getMinimum()) * ratio + minValue;
				
            	setter.setValue(new Float(value));
				setter.sendValues();
         }
		 catch (Exception e) {
			// A failed write is recorded as an error status rather than thrown out of the
			// listener.
			writeSupport.setStatus(true, e.getMessage());
		 }
      }
    }   
 
/**
Set the slider's position such that it represents the given value.
The position is clamped to the slider's minimum and maximum.
@param value float representing the data range which will be mapped to the slider's associated range
*/
      public void slide(float value) 
      {
   		float newPosition;
   		float sliderRange = getMaximum() - getMinimum();
   		float valueRange = maxValue - minValue;
   		// Inverse of the mapping in adjustmentValueChanged. For example, with values 0..1000 and
   		// slider 0..100, a value of 250 gives position 25.
   		float ratio = sliderRange / valueRange;
   		// an empty value range puts the slider at its minimum
   		newPosition = valueRange != 0 ? (value - minValue) * ratio + getMinimum() : getMinimum();
   		// Values outside minValue..maxValue are pinned to the slider's ends. For example, 1200 in
   		// the range above gives position 100.
   		if (newPosition < getMinimum() )
   			newPosition = getMinimum(); // equal to minimum
		if (newPosition > getMaximum())
   			newPosition = getMaximum(); // equal to maximum
   		
   		setValue(newPosition);
      }  
}
