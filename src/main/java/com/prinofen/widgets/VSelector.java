package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

/**
Bean for changing the integer value of a FactoryCast data register. Selections made are written to the specified address. A numeric list is used to display the values for the user to select from.
*/
public class VSelector 
	extends VSelectorGui 
	implements GraphicalObject, SelectorSupportInterface, ItemListener, Serializable 
{
	static final long serialVersionUID = -4429885131705062399L;
	
	/**
	 * Transient, so this is false after deserialization until enableUserInput is called again. It
	 * holds the requested input state, which stays separate from the component's enabled state.
	 */
	private transient boolean fEnabled;
	
	protected SetNumber setter            = new SetNumber();
	protected MonitorNumber monitor       = new MonitorNumber();
	
	private WriteSupport            writeSupport = new WriteSupport(setter, this);
	private SelectorSupport  readSupport = new SelectorSupport(this, monitor, this);
	
	
/**Constructor.*/
	public VSelector() 
	{
		// this a selection list listening for user input
		addItemListener(this);		
	}

/**This is called when the FactoryCast connection has changed. It propagates the change to all necessary fields.
@param e  <code>ServerChangeEvent</code>*/
	public void serverChanged(ServerChangeEvent e) 
	{
		monitor.serverChanged(e);
		setter.serverChanged(e);

		// With a connection, the component goes back to the state last requested through
		// enableUserInput or disableUserInput. Without one it is disabled, but fEnabled is left
		// unchanged so that reconnecting restores it.
		if (e.getCommBean() != null) {
			setter.enableAccessChecking(e.getVarLookup());
			// make sure the gui matches the model setting		
			setEnabled(fEnabled);
		} 
		else {
			setEnabled(false);
		}		
	}
	

/**Enables user input by the user. The enableUserInput method is exposed so that another object, such as a layout manager, can control whether and when the user is able to manipulate to the selector.*/
	public void enableUserInput()
	{
		fEnabled = true;
		setEnabled(fEnabled);		
	}
	
	
/**Disables user input by the user. The disableUserInput method is exposed so that another object, such as a layout manager, can control whether and when the user is able to manipulate the selector.*/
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

/**Determines whether an error has occurred as a result of the full time read monitor. If the status as a result of the last read is OK, false is returned; otherwise, true is returned.
@return boolean
*/
   public boolean isErrorStatus()
   {
   		return readSupport.isErrorStatus();
   }
   
/**Returns the ModConnect data register address.
@return String*/
	public String getAddress() 
	{
		return monitor.getAddress();
	}

/**Sets the ModConnect data register address. This address specifies which data register the hardware selector will report its value to.
@param s  String*/
	public void setAddress(String s) 
	{
		monitor.setAddress(s);
		// The setter is given the address read back from the monitor, so reads and writes always
		// use the same stored value.
		setter.setAddress(monitor.getAddress());
	}

/**Returns the data register's data type (U16, I16, HEX, etc.)
@return short  */
	public short getDatatype() 
	{
		return monitor.getDatatype();
	}
	
	
/**Sets the data register's data type (U16, I16, HEX, etc.)
@param dt   short */
	public void setDatatype(short dt) 
	{
		monitor.setDatatype(dt);
		setter.setDatatype(monitor.getDatatype());
	}
	
/**This method is called whenever the selection changes.
* @param event ItemEvent - an event fired by the VSelector's ItemListener implementation*/
   public void itemStateChanged(ItemEvent event) 
   {
      // While user input is disabled, selection changes are never written to the register.
      if (fEnabled) {
		 readSupport.updateNotify();
      	 try {
        	setter.setValue(new Long(getSelectedValue()));
			setter.sendValues();
         }
		 catch (Exception e) {
			// A failed write is recorded as an error status rather than thrown out of the
			// listener.
			writeSupport.setStatus(true, e.getMessage());		 	
		 }
      }
   }


/**Selects the item with the specified value.
* @param value long - the value to select
* @return boolean - whether or not the value was successfully selected */
	public boolean select(long value)
	{
		// When the value is already selected, this returns true without touching the list.
		// Otherwise it returns false when setSelection left a different value selected, for
		// example a value not in the list.
		if (value != getSelectedValue()) {
			setSelection(value);
			return getSelectedValue() == value;
		}
		else
			return true;
	}
}
