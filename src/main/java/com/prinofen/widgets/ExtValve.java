package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Internal SwingSet Valve widget for use in either plain bean editing mode or as a bean in users layout.
 * <p>
 * The idea here is that in design mode, Swing (and AWT, apparently) requires that every widget be of class Component, otherwise the containers
 * won't allow dropping, moving, resizing etc. And furthermore, our widget must be a Container so that it can accept the tiny squares that denote
 * the selected item.
 */
public class ExtValve extends ExtValveGui implements GraphicalObject, PropertyChangeListener, Serializable {

	protected MonitorNumber monitor = new MonitorNumber();
	/**
	 * This must follow monitor's initializer, because support is built around that monitor.
	 */
	private MonitorSupport support = new MonitorSupport(monitor, this);
	/**
	 * Not serialized: after deserialization the value is 0 until the monitor next reports one.
	 */
	private transient long value;
	private boolean brefresh = false;

	/**
	 * Create a ExtValve widget
	 */

	public ExtValve() {

		super();
		// Registers for the monitor's events so that propertyChange() receives value updates.
		monitor.addPropertyChangeListener(this);

	}

	/**
	 * This widget listens for ServerChangeEvents.
	 * 
	 * @param e The server change event that will be processed should contain a new server.
	 */
	public void serverChanged(ServerChangeEvent e) {

		monitor.serverChanged(e);

	}

	/**
	 * Dummy -- this component is remote-only
	 */

	public void enableUserInput() {

	}

	/**
	 * Dummy -- this component is remote-only
	 */

	public void disableUserInput() {

	}

	public String getStatus() {

		return (support.getStatus());

	}

	/*
	 * Changes the error flag used when painting also
	 * 
	 */
	public boolean isErrorStatus() {
		// Side effect: refreshes the bstatusError flag that painting reads.
		bstatusError = support.isErrorStatus();
		return (support.isErrorStatus());
	}

	/**
	 * return the current db value as type long
	 */

	public long getPlcValue() {
		return this.value;
	}

	/**
	 * Sometimes we need to update our own value
	 */

	public void setPlcValue(long v) {
		this.value = v;
		// Keeps the cached PLC value and the displayed value in step.
		this.setValue(v);
	}

	/**
	 * Return the address
	 */

	public String getAddress() {

		return (monitor.getAddress());

	}

	/**
	 * Set the address
	 */

	public void setAddress(String a) {

		monitor.setAddress(a);

	}

	/**
	 * Return the datatype
	 */

	public short getDatatype() {

		return (monitor.getDatatype());

	}

	/**
	 * Set the datatype
	 */

	public void setDatatype(short d) {

		monitor.setDatatype(d);

	}

	/**
	 * listen to changes to the properties
	 */

	public void propertyChange(PropertyChangeEvent evt) {

		if (evt.getPropertyName().equals("value")) {

			this.value = this.monitor.getValue().longValue();
			this.setValue(this.value);

		}
		// This check runs for every event, not only "value" events. A value of 0 or 1 always
		// repaints and clears brefresh.
		if (this.value == 0) {
			repaint();
			brefresh = false;
		}

		else if (this.value == 1) {
			repaint();
			brefresh = false;
		} else {

			// any other value is repainted only once until a 0 or 1 arrives again
			if (brefresh == false) {
				repaint();
				brefresh = true;
			}

		}

	}

	static final long serialVersionUID = 5918093893233826405L;

}
// end class ExtValve
