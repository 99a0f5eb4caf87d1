package com.prinofen.widgets;

import java.io.IOException;

/**
 * User input support for the slider widgets.
 *
 * The SliderSupport class passes values received from the PLC to the slider widgets, which move
 * to the matching position.
 */
public class SliderSupport
	extends com.prinofen.gde.MonitorSupport
	implements InputSupportInterface, java.io.Serializable
{
	//for serialization
	static final long serialVersionUID = -6046418834265360907L;
	// A simple object to handle error free user input.
	private InputSupport support = new InputSupport(this);

	// the interface to the widget to be controlled
	private SliderSupportInterface slider;

	/**
	 * constructor wrapping the MonitorSupport constructor
	 * feed the MonitorSupport object with the monitor-bean and the owner-bean.
	 *
	 * @param sldr		slider widget to be controlled
	 * @param addrObj	monitor-bean
	 * @param owner		owner-bean
	 */
	public SliderSupport(SliderSupportInterface sldr, com.prinofen.factorycast.MonitorRef addrObj, com.prinofen.gde.GraphicalObject owner)
	{
		super(addrObj, owner);
		slider = sldr;
	}

	/**
	 * Passes the update notification on to the InputSupport object.
	 */
	public void updateNotify()
	{
		support.updateNotify();
	}

	/**
	 * "value" changes are passed to the InputSupport object,
	 * all other properties are handled by MonitorSupport.
	 *
	 * @param pe the PropertyChangeEvent
	 */
	public void propertyChange(java.beans.PropertyChangeEvent pe)
	{
		if (pe.getPropertyName().equals("value"))
		{
			support.input((Number) pe.getNewValue());
		}
		else
		{
			super.propertyChange(pe);
		}
	}

	/**
	 * Called by InputSupport.input(): the slider moves to the value.
	 *
	 * @param	value	PLC value to slide to
	 */
	public void receive(Number value)
	{
		slider.slide(value.floatValue());
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException
	{
		try
		{
			in.defaultReadObject();
			if (support == null)
			{
				support = new InputSupport(this);
			}
		}
		catch (ClassNotFoundException cnfe)
		{
			System.err.println("ClassNotFoundException reading SliderSupport object: " + cnfe.getMessage());
		}
	}
}
