package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.ServerChangeListener;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Diagrammzeichner.
 */
class Pen
	implements PropertyChangeListener, ServerChangeListener, Serializable {
  
  /** Serial-ID für Serialisierung */
  static final long serialVersionUID = 652041064419728288L;

  /**
	 * interner Konstruktor
	 *
	 * @param index Index des PenObjectes innerhalb des Gesamtcharts
	 * @param chart das aktuelle Diagramm
	 */
	Pen(final int index, final Chart chart) {
		// index is this pen's slot in the chart for isPenActive, setPenActive and setValue.
		this.index=index;	
		this.chart=chart;
		this.monitor=new MonitorNumber();
		this.support=new MonitorSupport(monitor, chart);
		
		// Wir warten immer auf den Wert, unabhaengig von der Aktivierung
		monitor.addPropertyChangeListener(this);
		
		// The pen's range starts equal to the chart's range, so refreshValue maps values one to
		// one until a limit is set.
		minValue = chart.getMinimum();
		maxValue = chart.getMaximum();
	}
	
	/**
	 * Wird die Verbindung zum WebServer hergestellt, kann sich die Gruppe registrieren.
	 * 
	 * @param e Server-Ereignis ueber die Verbindung zum WebServer
	 */
	public void serverChanged(final ServerChangeEvent e) {
		monitor.serverChanged(e);
		
		// An inactive pen drops its registration after each server change, so it does not stay
		// registered for data.
		if(!isActive()) {
			if(monitor.isRegistered()) {
				monitor.deregister();
			}
		}
	}
	
	/**
	 * Uebernimmt den neuen Wert des Monitors und stellt ihn dar.
	 * 
	 * @param evt Ereignis der Eigenschaftsaenderung
	 */
	public void propertyChange(final PropertyChangeEvent evt) {
		if(evt.getPropertyName().equals("value")) {
			// value is transient, so after deserialization it reads 0 until the monitor reports
			// again.
			value=monitor.getValue().floatValue();

			refreshValue();
		}
	}

	/**
	 * Liefert den Status der Verbindung dieser Gruppe zum PLC 
	 * <p> 
	 * Im Gegensatz zu "isErrorStatus" sind hier noch die Statusmeldungen
	 * ablesbar
	 * </p>
	 *
	 * @return Statusmeldung, leer wenn nicht aktiv
	 */
	String getStatus() {
		return isActive()?support.getStatus():"";
	}
	
	/**
	 * Liefert den Verbindungsstatus dieses Panels zur SPS.
	 *
	 * @return boolean true=Verbindung ist gestoert, false=kein Fehler. 
	 */
	boolean isErrorStatus() {
		return isActive()?support.isErrorStatus():false;
	}
	
	/**
	 * Setzt den untersten Wert des Monitors
	 * 
	 * @param value untereste Wert des Monitors z.B. 0
	 */
	void setMinValue(final float value) {
		final short type=getDatatype();
		// The value is clamped first to the datatype's range and then to at most maxValue, so
		// minValue <= maxValue holds after this call.
		this.minValue=(float)Math.min(Math.max(value,
											   DT.minValue(type)),
									  DT.maxValue(type));
		
		if(minValue>maxValue) {
			minValue=maxValue;
		}

		chart.resetChart();
		refreshValue();
	}

	/**
	 * Liesst den unteren Wert des Monitors
	 * 
	 * @return unteren Wert des Monitors z.B. 0
	 */
	float getMinValue() {
		return minValue;
	}
	
	/**
	 * Setzt den obersten Wert des Monitors
	 * 
	 * @param value oberster Wert des Monitors z.B. 1000
	 */
	void setMaxValue(final float value) {
		final short type=getDatatype();
		this.maxValue=(float)Math.min(Math.max(value,
											   DT.minValue(type)),
									  DT.maxValue(type));
		
		// A maximum below the minimum is raised to it, which keeps minValue <= maxValue.
		if(maxValue<minValue) {
			maxValue=minValue;
		}
		
		chart.resetChart();		
		refreshValue();
	}
	
	/**
	 * Liesst den oberen Wert des Monitors
	 * 
	 * @return obereter Wert des Monitors z.B. 1000
	 */
	float getMaxValue() {
		return maxValue;
	}
	
	/**
	 * Liesst die Adresse des Monitors
	 * 
	 * @return Adresse des Monitors z.B. "%IW.1"
	 */
	String getAddress() {
			return monitor.getAddress();
	}

	/**
	 * Setzt die Adresse fuer die Daten, die dargestellt werden sollen
	 *
	 * @param newAddress neue Adresse vom Typ String z.B. "%IW.1"
	 */
	void setAddress(final String newAddress) {
		monitor.setAddress(newAddress);
		
    // A pen is active exactly when its address is non-empty, and registration below follows that
    // flag.
    chart.setPenActive(index, monitor.getAddress().length()>0);
    chart.resetChart();

		if(isActive()) {
			if(!monitor.isRegistered()) {
				monitor.register();
			}
		} else if(monitor.isRegistered()) {
			monitor.deregister();
		}
	}

	/**
	 * Liefert den Datentyp des Monitors
   *
   * @return Datentyp
	 */
	short getDatatype() {
    return monitor.getDatatype();
	}
	
	/**
	 * Setzt den Datentyp des Monitors
	 * 
	 * @param datatype neuer Datentyp
	 */
	void setDatatype(final short datatype) {
    monitor.setDatatype(datatype); 
    
		// Reapplying both limits clamps them to the new datatype's range.
		setMinValue(minValue);
		setMaxValue(maxValue);
	}
  
	/**
	 * Darstellung des Monitors
	 * 
	 * @return true, wenn der Monitor im Diagram angezeigt wird.
	 */
	final boolean isActive() {
		return chart.isPenActive(index);
	}
	
	/**
	 * interne Darstellungsmethode
	 * 
	 */
	final void refreshValue() {
		final float min=chart.getMinimum(); 
		final float max=chart.getMaximum();
    
		// Linear map from the pen's range to the chart's range. Example: with pen 0..1000, chart
		// 0..100 and value 250, f=0.1 and v=25. A value of 1200 would give 120 and is clamped to
		// 100.
		// An empty pen range (maxValue == minValue) gives min.
		final float f=(max-min)/(maxValue-minValue);
		float v=maxValue!=minValue ? (value-minValue)*f+min : min;

		if(v<min) {
			v=min;
		}
		if(v>max) {
			v=max;
		}

		chart.setValue(index, v);
	}
	
	// Members
	private transient float value;
	private int index;
	private Chart chart;
	private MonitorNumber monitor;	
  private MonitorSupport support;
	private float minValue;
	private float maxValue;
}
