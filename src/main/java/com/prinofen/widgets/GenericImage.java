package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Editor of Generic image widget.
 */
public class GenericImage extends GenericImageGui implements GraphicalObject,
		PropertyChangeListener, Serializable
{
    /** Serial UID */
	static final long serialVersionUID = 5918093893233826405L;

	/** Value of the variable send by the PLC */
	private transient long value;

	/** Monitor of variable in number */
	protected MonitorNumber monitor = new MonitorNumber();

	/** Support of variables */
	private MonitorSupport support = new MonitorSupport(monitor, this);

	/**
	 * Default constructor
	 */
	public GenericImage()
	{
		// Monitor Variable
		monitor.addPropertyChangeListener( this );
	}

	/**
	 * Called when the server changed
	 */
	public void serverChanged( ServerChangeEvent e )
	{
		monitor.serverChanged( e );
	}

	/**
	 * This method is called by the run time system to enable user input.
	 */
	public void enableUserInput()
	{
	}

	/**
	 * This method is called by the run time system to disable user input.
	 */
	public void disableUserInput()
	{
	}

	/**
	 * This method is called by the run time system to get the status.
	 */
	public String getStatus()
	{
		return support.getStatus();
	}

	/**
	 * This method is called by the run time system to get the status error.
	 * @return isErrorStatus(), Boolean 
	 */
	public boolean isErrorStatus()
	{
		// Also stores the result in bstatusError, which paint reads to decide whether to draw the
		// Default image.
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}

	/**
	 *  Get the value of the PLC monitor.
	 */
	public long getPlcValue()
	{
		// value is transient, so it reads 0 after deserialization until setPlcValue or a monitor
		// update sets it.
		return value;
	}

	/**
	 *  Set the variable to the widget.
	 */
	public void setPlcValue( long n )
	{
		// setValue repaints the widget at once when it is displayable.
		value = n;
		setValue( n );
	}
	
	/**
	 *  Get address from the widget.
	 */
	public String getAddress()
	{
		return monitor.getAddress();
	}
	
	/**
	 *   Set address to the widget
	 */
	public void setAddress( String s )
	{
		monitor.setAddress( s );
	}

	/**
	 * Get datatype from the widget.
	 */
	public short getDatatype()
	{
		return monitor.getDatatype();
	}

	/**
	 * Set datatype to the widget.
	 */
	public void setDatatype( short n )
	{
		monitor.setDatatype( n );
	}

	/**
	 * Called when a property of the monitor changes.
	 */
	public void propertyChange( PropertyChangeEvent e )
	{
		String property = e.getPropertyName();
		// Only "value" updates the stored value. Any other property change still triggers a
		// repaint.
		if( property.equals( "value" ) )
		{
			// longValue drops any fraction, so 3.7 becomes 3.
			value = monitor.getValue().longValue();
			setValue( value );
		}
		repaint();
	}

}
