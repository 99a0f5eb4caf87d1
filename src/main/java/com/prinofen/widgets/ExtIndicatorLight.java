package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
*<B><FONT SIZE="+1" COLOR="#FF0080">DESCRIPTION</FONT></B>
* la classe ExtIndicatorLight permet de cr???er un objet graphique
*/
public class ExtIndicatorLight extends ExtIndicatorLightGui implements GraphicalObject, PropertyChangeListener, Serializable {
	
	static final long serialVersionUID = 5918093893233826405L;
	
	/**
	 * The monitor carries the address, datatype and live value. This widget listens to it for
	 * "value" changes.
	 */
	protected com.prinofen.factorycast.MonitorNumber monitor = new com.prinofen.factorycast.MonitorNumber();
	/**
	 * The status text and error flag are read through this wrapper around the monitor.
	 */
	private MonitorSupport support = new MonitorSupport(monitor, this);
	private boolean brefresh = false;

	/**
	 * Transient, so after deserialization it is 0 until the next "value" event or setPlcValue.
	 */
	private transient long value;
	
	public ExtIndicatorLight() {
		super();
		monitor.addPropertyChangeListener(this);
	}
	
	/**
	 * permet de notifier un changement de serveur
	 */
	public void serverChanged(ServerChangeEvent event) {
		monitor.serverChanged(event);
	}
	
	/**
	 * permet d'activer l'entr???e de l'utilisateur
	 */
	public void enableUserInput() {
		// Do Nothing
	}
	
	/**
	 * permet de d???sactiver l'entr???e de l'utilisateur
	 */
	public void disableUserInput() {
		// Do Nothing
	}
	
	/**
	 * permet de r???cup???rer l'???tat du widget
	 */
	public String getStatus() {
		return support.getStatus();
	}
	
	/**
	 * retourne l'erreur de l'indicateur
	 */
	public boolean isErrorStatus() {
		// Also copies the flag into bstatusError. paint reads that field to draw the error image,
		// so status is refreshed only when this is called.
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}

	/**
	 * permet de r???cup???rer la valeur de la variable sur le PLC
	 */
	public long getPlcValue() {
		return this.value;
	}
	
	/**
	 * permet de changer la valeur de la variable du Plc
	 */
	public void setPlcValue(long value) {
		this.value = value;
		// The raw long is kept here, but the lamp only sees zero or nonzero. For example, 5 shows
		// as on, and getValue then returns 1.
		setValue(value);
	}

	/**
	 * permet de r???cup???rer l'adresse de la variable
	 */
	public String getAddress() {
		return monitor.getAddress();
	}
	
	/**
	 * Initialisation de l'adresse de la variable
	 * @param addr Adresse d'un mot r???serv???
	 */
	public void setAddress(String addr) {
		monitor.setAddress(addr);
	}

	/**
	 * permet de r???cup???rer le datatype de la variable
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}
	
	/**
	 * permet de d???finir le datatype du widget
	 * @param datatype Datatype du mot r???serv???
	 */
	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
	}
	
	/**
	 * permet de produire une notification quand le status d'une propri???t??? est bound
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Only "value" events update the stored value. Other events still run the repaint logic
		// below with the last value.
		if (event.getPropertyName().equals("value")) {
			value = monitor.getValue().longValue();
			setValue(value);
		}
		// 0 and 1 repaint on every event and clear brefresh. Any other value repaints only once
		// until a 0 or 1 arrives. For example, the sequence 2, 3, 7 gives one repaint.
		if (value == 0) {	// Voyant OFF
			repaint();
			brefresh = false;
		} else if (value == 1) {	// Voyant ON
			repaint();
			brefresh = false;
		} else {					// Clignotement
			if (!brefresh) {
				repaint();
				brefresh = true;
			}
		}
	}

}
