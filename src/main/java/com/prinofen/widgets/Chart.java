/*
 * Binds a six-pen strip chart to the communication layer: pens 0 to 5 are each a Pen built with
 * its index and this chart, and the chart hands server changes, range changes and per-pen property
 * access to them by index. A server change also moves the chart's listener to the newest
 * communication bean, whose started property then starts or stops the drawing inherited from
 * ChartGui. Status reports come from the first pen in error, in pen order. When a stream holds no
 * pens, readObject builds fresh ones and moves the old single monitor, minimum and maximum onto
 * pen 0.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class Chart extends ChartGui implements GraphicalObject, PropertyChangeListener, Serializable {
	/**
	 * Fixed so that a stream carrying this number still deserializes after fields are added;
	 * readObject then fills in any pen fields the stream lacks.
	 */
	static final long serialVersionUID = -5164045147132199016L;

    // Communication
    private transient CommBean comm;
    
    // Model
    private Pen pen0 = new Pen(0, this);
    private Pen pen1 = new Pen(1, this);
    private Pen pen2 = new Pen(2, this);
    private Pen pen3 = new Pen(3, this);
    private Pen pen4 = new Pen(4, this);
    private Pen pen5 = new Pen(5, this);
	
	// Legacy single-monitor fields, moved to pen 0 in readObject
    private MonitorNumber monitor;
    private float minValue;
    private float maxValue;

    /**
     * Notify the pens that the server has changed.
     */
    public void serverChanged(ServerChangeEvent changeEvent) {
    	pen0.serverChanged(changeEvent);
    	pen1.serverChanged(changeEvent);
    	pen2.serverChanged(changeEvent);
    	pen3.serverChanged(changeEvent);
    	pen4.serverChanged(changeEvent);
    	pen5.serverChanged(changeEvent);
    	
        // Pens are notified first; then the chart's own listener is moved to the event's
        // communication bean, and the old registration is removed before the new one is added.
        CommBean newComm = changeEvent.getCommBean();
        if (newComm != null) {
            // Keep and register a reference to the communication bean, in place of the previous one
            if (comm != null)
                comm.removePropertyChangeListener(this);
            comm = newComm;
            comm.addPropertyChangeListener(this);
        } else if (comm != null) {
            // Stop listening to the previous communication bean
            comm.removePropertyChangeListener(this);
        }
    }

    /**
     * Called to enable user input.
     */
    public void enableUserInput() {
    	// Chart does not have user input
    }

    /**
     * Called to disable user input.
     */
    public void disableUserInput() {
    	// Chart does not have user input
    }
    
    public String getStatus() {
    	// Pens are checked in index order, so the first pen in error wins: with pens 2 and 4 both
    	// failing, pen 2's status is returned. With no pen in error the result is an empty string.
    	if (pen0.isErrorStatus())
    		return pen0.getStatus();
    	else if (pen1.isErrorStatus())
    		return pen1.getStatus();
    	else if (pen2.isErrorStatus())
    		return pen2.getStatus();
    	else if (pen3.isErrorStatus())
    		return pen3.getStatus();
    	else if (pen4.isErrorStatus())
    		return pen4.getStatus();
    	else if (pen5.isErrorStatus())
    		return pen5.getStatus();
    	else
    		return "";
    }
      
    /**
     * True as soon as any of the six pens reports an error, which is the same case in which
     * getStatus returns a pen's status.
     */
    public boolean isErrorStatus() {
    	if (pen0.isErrorStatus())
    		return true;
    	else if (pen1.isErrorStatus())
    		return true;
    	else if (pen2.isErrorStatus())
    		return true;
    	else if (pen3.isErrorStatus())
    		return true;
    	else if (pen4.isErrorStatus())
    		return true;
    	else if (pen5.isErrorStatus())
    		return true;
    	else
    		return false;
    }

    public void setMinimum(float minimum)
    {
    	// The display range is changed through ChartGui first, which also updates the value scale,
    	// lays out and repaints; the pens are refreshed only after that, so each refresh runs with
    	// the new minimum in place.
    	super.setMinimum(minimum);
        pen0.refreshValue();
        pen1.refreshValue();
        pen2.refreshValue();
        pen3.refreshValue();
        pen4.refreshValue();
        pen5.refreshValue();
        
    }
    
    public void setMaximum(float maximum)
    {
        // Same order as setMinimum: the range is set first, then every pen is refreshed.
        super.setMaximum(maximum);
        pen0.refreshValue();
        pen1.refreshValue();
        pen2.refreshValue();
        pen3.refreshValue();
        pen4.refreshValue();
        pen5.refreshValue();
    }
    
    public void setMinValue(int penNb, float newMin) {
    	// Pen numbers outside 0 to 5 match no case and are ignored without error; the other
    	// per-pen setters behave the same way.
    	switch (penNb) {
    		case 0:
    			pen0.setMinValue(newMin);
    			break;
    		case 1:
    			pen1.setMinValue(newMin);
    			break;
    		case 2:
    			pen2.setMinValue(newMin);
    			break;
    		case 3:
    			pen3.setMinValue(newMin);
    			break;
    		case 4:
    			pen4.setMinValue(newMin);
    			break;
    		case 5:
    			pen5.setMinValue(newMin);
    			break;
    	}
	}
    
    public float getMinValue(int penNb) {
    	// Unknown pen numbers fall through the switch and return this default, so getMinValue(6)
    	// gives 0f instead of throwing; getMaxValue and getDatatype also fall back to 0.
    	float toReturn = 0f;
    	switch (penNb) {
			case 0:
				toReturn = pen0.getMinValue();
				break;
			case 1:
				toReturn = pen1.getMinValue();
				break;
			case 2:
				toReturn = pen2.getMinValue();
				break;
			case 3:
				toReturn = pen3.getMinValue();
				break;
			case 4:
				toReturn = pen4.getMinValue();
				break;
			case 5:
				toReturn = pen5.getMinValue();
				break;
		}
		return toReturn;
	}
    
    public void setMaxValue(int penNb, float newMax) {
    	switch (penNb) {
			case 0:
				pen0.setMaxValue(newMax);
				break;
			case 1:
				pen1.setMaxValue(newMax);
				break;
			case 2:
				pen2.setMaxValue(newMax);
				break;
			case 3:
				pen3.setMaxValue(newMax);
				break;
			case 4:
				pen4.setMaxValue(newMax);
				break;
			case 5:
				pen5.setMaxValue(newMax);
				break;
		}
	}
    
    public float getMaxValue(int penNb) {
    	float toReturn = 0f;
    	switch (penNb) {
			case 0:
				toReturn = pen0.getMaxValue();
				break;
			case 1:
				toReturn = pen1.getMaxValue();
				break;
			case 2:
				toReturn = pen2.getMaxValue();
				break;
			case 3:
				toReturn = pen3.getMaxValue();
				break;
			case 4:
				toReturn = pen4.getMaxValue();
				break;
			case 5:
				toReturn = pen5.getMaxValue();
				break;
		}
		return toReturn;
	}
    
    public String getAddress(int penNb) {
    	// An unknown pen number returns an empty string rather than null.
    	String toReturn = "";
    	switch (penNb) {
			case 0:
				toReturn = pen0.getAddress();
				break;
			case 1:
				toReturn = pen1.getAddress();
				break;
			case 2:
				toReturn = pen2.getAddress();
				break;
			case 3:
				toReturn = pen3.getAddress();
				break;
			case 4:
				toReturn = pen4.getAddress();
				break;
			case 5:
				toReturn = pen5.getAddress();
				break;
		}
		return toReturn;
	}
    
    public void setAddress(int penNb, String address) {
    	switch (penNb) {
			case 0:
				pen0.setAddress(address);
				break;
			case 1:
				pen1.setAddress(address);
				break;
			case 2:
				pen2.setAddress(address);
				break;
			case 3:
				pen3.setAddress(address);
				break;
			case 4:
				pen4.setAddress(address);
				break;
			case 5:
				pen5.setAddress(address);
				break;
		}
	}

    public short getDatatype(int penNb) {
    	short toReturn = 0;
    	switch (penNb) {
			case 0:
				toReturn = pen0.getDatatype();
				break;
			case 1:
				toReturn = pen1.getDatatype();
				break;
			case 2:
				toReturn = pen2.getDatatype();
				break;
			case 3:
				toReturn = pen3.getDatatype();
				break;
			case 4:
				toReturn = pen4.getDatatype();
				break;
			case 5:
				toReturn = pen5.getDatatype();
				break;
		}
		return toReturn;
	}
    
    public void setDatatype(int penNb, short datatype) {
    	switch (penNb) {
			case 0:
				pen0.setDatatype(datatype);
				break;
			case 1:
				pen1.setDatatype(datatype);
				break;
			case 2:
				pen2.setDatatype(datatype);
				break;
			case 3:
				pen3.setDatatype(datatype);
				break;
			case 4:
				pen4.setDatatype(datatype);
				break;
			case 5:
				pen5.setDatatype(datatype);
				break;
		}
	}
    
    /**
     * Start or stop the chart when the communication bean is started or stopped.
     */
    public void propertyChange(PropertyChangeEvent propertyEvent) {
        // Only the started property is handled. The state is read from the bean held in comm
        // rather than from the event, so comm must already be set; serverChanged assigns it before
        // registering.
        if (propertyEvent.getPropertyName().equals("started")) {
            if (comm.isStarted()) {
                start();
            } else {
                stop();
            }
        }
    }
    
    /**
     * Creates the pens for objects saved without them and moves the old
     * single monitor settings to pen 0.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        try {
            s.defaultReadObject();
            // Deserialization does not run field initializers, so pen0 is null when the stream
            // held no value for it. In that case all six pens are built here with their indices.
            if (pen0 == null) {
            	pen0 = new Pen(0, this);
                pen1 = new Pen(1, this);
                pen2 = new Pen(2, this);
                pen3 = new Pen(3, this);
                pen4 = new Pen(4, this);
                pen5 = new Pen(5, this);
                
                // Without a legacy monitor the new pens keep their default settings.
                if (monitor != null) {
                	pen0.setAddress(monitor.getAddress());
                	// The datatype is copied before the range, so the minimum and maximum are
                	// applied under the migrated datatype.
                	pen0.setDatatype(monitor.getDatatype());
                	pen0.setMinValue(minValue);
                	pen0.setMaxValue(maxValue);
                	// Again, as the first call held it at or below the new pen's maximum.
                	pen0.setMinValue(minValue);
                	
                	// Cleared so that the next save writes no legacy monitor and pen 0 alone holds
                	// these settings.
                	monitor = null;
                }
            }
        } catch (ClassNotFoundException e) {
            // A missing class is only logged; the object keeps whatever defaultReadObject read,
            // and an IOException still propagates to the caller.
            System.err.println("ClassNotFoundException reading Chart object: " + e.getMessage());
        }
    }
}
