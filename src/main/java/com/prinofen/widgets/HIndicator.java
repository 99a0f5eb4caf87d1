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
 * Horizontal Indicator Widget 
 */
public class HIndicator extends HIndicatorGui implements GraphicalObject,PropertyChangeListener, Serializable
{
	/** Serial UID */
	static final long serialVersionUID = -3596213822679038994L;

	/** Value */
	private transient float value;

	/** Monitor of the variable */
	protected MonitorNumber monitor = new MonitorNumber();
	
	/** Support of monitor */
	private MonitorSupport support = new MonitorSupport( monitor, this );
	
	/** Minimum value */
	private float minValue;
	
	/** Maximum Value */
	private float maxValue;

	/** Default Constructor */
	public HIndicator()
	{
		monitor.addPropertyChangeListener( this );
		// The input range starts equal to the display scale inherited from HIndicatorGui.
		minValue = getMinimum();
		maxValue = getMaximum();
	}

	/**
	 * Called when the server changed
	 * @param s
	 */
	public void serverChanged( ServerChangeEvent s ) {
		monitor.serverChanged( s );
	}

	/**
	 * Enable the user input
	 */
	public void enableUserInput() {}

	/**
	 * Disable the user input
	 */
	public void disableUserInput() {}

	/**
	 * Status of monitor
	 * @return String
	 */
	public String getStatus() {
		return support.getStatus();
	}

	/**
	 * Return if there is an error of status
	 * @return boolean
	 */
	public boolean isErrorStatus() {
		return support.isErrorStatus();
	}

	/**
	 * Get value of monitor
	 * @return float
	 */
	public float getPlcValue() {
		return value;
	}

	/**
	 * set new value of monitor
	 * @param f
	 */
	public void setPlcValue( float f )
	{
		short dt = getDatatype();
		// f is clamped between DT.minValue(dt) and DT.maxValue(dt) before being stored.
		value = (float) Math.min( Math.max( f, DT.minValue(dt) ), DT.maxValue(dt) );
		refreshValue();
	}   
    
	/**
	 * Set new minimum value of monitor
	 * @param n
	 */
	public void setMinimum( float n ) {
		// The display scale changed, so the value is mapped again.
		super.setMinimum( n );
		refreshValue();
	}

	/**
	 * Set new maximum value of monitor
	 * @param n
	 */
	public void setMaximum( float n ) {
		super.setMaximum( n );
		refreshValue();
	}

	/**
	 * Set new minimum value of monitor
	 * @param min
	 */
	public void setMinValue( float min )
	{
		short dt = getDatatype();
		min = (float) Math.min( Math.max( min, DT.minValue(dt) ), DT.maxValue(dt) );
		// Keeps minValue no greater than maxValue. A min above the max is lowered to it.
		if( min > maxValue )
			min = maxValue;
		minValue = min;
		refreshValue();
	}

	/**
	 * Get new minimum value of monitor
	 * @return float
	 */
	public float getMinValue() {
		return minValue;
	}

	/**
	 * Set new maximum value of monitor
	 * @param max
	 */
	public void setMaxValue( float max )
	{
		short dt = getDatatype();
		max = (float) Math.min( Math.max( max, DT.minValue(dt) ), DT.maxValue(dt) );
		// Keeps maxValue no less than minValue. A max below the min is raised to it.
		if( max < minValue )
			max = minValue;
		maxValue = max;
		refreshValue();
	}

	/**
	 * Get new maximum value of monitor
	 * @return float
	 */
	public float getMaxValue() {
		return maxValue;
	}

	/**
     * Get address of monitor
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	/**
     * Set address of monitor
	 */
	public void setAddress( String datasource ) {
		monitor.setAddress( datasource );
	}

	/**
	 * Get datatype of monitor
	 * @return datatype
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
     * Set datatype of monitor
	 */
	public void setDatatype( short datatype ) {
		monitor.setDatatype( datatype );
		// A new datatype clamps value, min and max again. Min is applied first, so it is checked
		// against the old maxValue.
		this.setPlcValue( value );
		this.setMinValue( minValue );
		this.setMaxValue( maxValue );
	}

	/** Property change event */
	public void propertyChange( PropertyChangeEvent event )
	{
		String name = event.getPropertyName();
		if( name.equals( "value" ) )
		{
			// Non-"value" events are ignored here. refreshValue reaches the display through
			// setValue.
			value = monitor.getValue().floatValue();
			refreshValue();
		}
	}

	/**
	 * Refresh the monitor variable
	 */
	private void refreshValue()
	{
		float min = getMinimum();
		float max = getMaximum();
		// Maps [minValue,maxValue] linearly onto [min,max]. Example: input 0..200, scale 0..100,
		// value 50 gives coeff 0.5 and res 25. When maxValue equals minValue the input range is
		// empty and res is min, as in Meter.
		float coeffDirecteur = (max - min) / (maxValue - minValue);
		float res = maxValue != minValue ? (value - minValue) * coeffDirecteur + min : min;
		// Values outside the input range are held at the ends of the scale.
		if( res < min )
			res = min;
		if( res > max )
			res = max;
		setValue( res );
	}
}
