package com.prinofen.widgets;

import java.io.IOException;

/**
 * User input support for the selector widgets.
 *
 * The SelectorSupport class passes values received from the PLC to the
 * selector widgets and reports values that cannot be selected.
 */
public class SelectorSupport
	extends com.prinofen.gde.MonitorSupport
	implements InputSupportInterface, java.io.Serializable
{
	//for serialization 
	static final long serialVersionUID = 8911474771075413254L;
	// A simple object to handle error free user input.
	private InputSupport support = new InputSupport(this);

	// the interface to the widget to be controlled
	private SelectorSupportInterface selector;
    
	// avoid lots of redundant error dialogs
	private transient boolean fBadInit;

	/**
	 * constructor wrapping the MonitorSupport constructor
	 * feed the MonitorSupport object with the monitor-bean and the owner-bean.
	 *
	 * @param slctr		selector widget to be controlled
	 * @param addrObj	monitor-bean
	 * @param owner		owner-bean
	 */
	
	public SelectorSupport(SelectorSupportInterface slctr,com.prinofen.factorycast.MonitorRef addrObj,com.prinofen.gde.GraphicalObject owner) 
	{
		super(addrObj,owner);
		selector = slctr;
	}
	
	/**
	 * InputSupportInterface user input interface
	 *
	 * updateNotify()
	 *
	 * Passes the update notification on to the InputSupport object.
	 */
	public void updateNotify() 
	{
		support.updateNotify();
	}
	/**
	 * propertyChange
	 *
	 * From the PropertyChangeListener interface.
	 * "value" changes are passed to the InputSupport object,
	 * all other properties are handled by MonitorSupport.
	 *
	 * @param pe the PropertyChangeEvent
	 */
	public void propertyChange(java.beans.PropertyChangeEvent pe)
	{
		// A "value" event whose new value is not a Number fails here with ClassCastException.
		if (pe.getPropertyName().equals("value")) 
		{
			// Send new value to InputSupport class
			support.input( (Number) pe.getNewValue() );
		} 
		else 
		{
			super.propertyChange(pe);
		}
	}
	/**
	 * method implementing the InputSupportInterface
	 * is called by the InputSupport.input() method (see above).
	 * The value is converted to a long and selected in the widget.
	 *
	 * @param	value	value to be selected
	 */
	public void receive (Number value) 
	{
		// longValue drops any fraction, so 2.7 selects 2.
		setSelection(value.longValue());
	}

	// Set the GUI to the PLC set value
	private void setSelection(long plcValue) 
	{
		// Only the first failure in a run is reported. For example: 5 fails and is reported, 6
		// fails silently, 3 succeeds and resets the flag, then 7 fails and is reported. fBadInit
		// is transient, so a deserialized object reports again.
		boolean result = selector.select(plcValue);
		
		// Check for initialization errors
		if (!result && !fBadInit)
		{
			String errMsg = BeanBoxStrings.getFormattedString ("BAD_SELECTOR_INIT", new Object []{String.valueOf(plcValue)});
			// bean must be a java.awt.Component here, otherwise the cast throws.
			String errSrc = ((java.awt.Component)bean).getName() + " (" + monitor.getAddress() + "):";
			// let error display service know about bad initialization
			com.prinofen.gde.BeanErrorHandler errorHandler = getErrorHandler();
			if (errorHandler != null)
			{
				errorHandler.reportReadError(errSrc,errMsg);
			}
			else 
			{
				System.err.println("Initialization error reported by " + errSrc);
				System.err.println("\t" + errMsg);
			}
		}
		fBadInit = !result;
	}
	
	private void readObject(java.io.ObjectInputStream in)  throws IOException 
	{
		// default deserialization
		try 
		{
			// support is created again if it comes back null, so updateNotify() and
			// propertyChange() can rely on it.
			in.defaultReadObject();
			if (support == null)
			{
				support = new InputSupport(this);
			}
		} 
		catch (ClassNotFoundException cnfe) 
		{
			// A missing class is only logged, not rethrown, so reading goes on with the fields
			// read so far.
			System.err.println("ClassNotFoundException reading SelectorSupport object: " + cnfe.getMessage());
		}
	}
}
