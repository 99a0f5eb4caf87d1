/*
 * Connects the motor picture to a monitored PLC address. The MonitorNumber sends property-change
 * events to this listener; on "value" the number is stored as a long and passed to the GUI's
 * setValue. The support object supplies the status text and error state. isErrorStatus copies the
 * error flag into bstatusError, which paint reads to show the fallback image.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class ExtMotor
    extends ExtMotorGui implements GraphicalObject, PropertyChangeListener,Serializable {


	static final long serialVersionUID = 5918093893233826405L;
	
//  value for Monitornumber
    protected MonitorNumber monitor = new MonitorNumber();
    private MonitorSupport support = new MonitorSupport(monitor, this);
    /**
     * Transient, so it is not serialized and starts at 0 after deserialization.
     */
    private transient long value;
    private boolean brefresh = false;

    public ExtMotor() {
        super();
        monitor.addPropertyChangeListener(this);
    }

    public void serverChanged(ServerChangeEvent event) {
        monitor.serverChanged(event);
    }

    /**
     * Both input hooks are empty, so the widget only displays.
     */
    public void enableUserInput() { 
    }
    public void disableUserInput() { 
    }

    public String getStatus() {
        return support.getStatus();
    }

	public boolean isErrorStatus()
	{
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}

    public long getPlcValue() {
        return value;
    }

    public void setPlcValue(long v) {
        value = v;
        setValue(v);
    }

    public String getAddress() {
        return monitor.getAddress();
    }

    public void setAddress(String a) {
        monitor.setAddress(a);
    }

    public short getDatatype() {
        return monitor.getDatatype();
    }

    public void setDatatype(short s) {
        monitor.setDatatype(s);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("value")) {
            value = monitor.getValue().longValue();
            setValue(value);
            
            // Values 0 and 1 repaint every time and clear the flag, while any other value repaints
            // only the first time in a run: for example 0, 5, 7, 1 repaints on 0, 5 and 1 but not
            // on 7.
            if ( value==0 || value==1 )
            {
            	this.repaint();
            	this.brefresh=false;

            }
            else
            	if ( this.brefresh == false)
            	{
                	this.repaint();
                	this.brefresh=true;

            	}    
        }        
    }
}
