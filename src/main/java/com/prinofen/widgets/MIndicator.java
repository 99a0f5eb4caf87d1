package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * A multistate indicator light.
 */
public class MIndicator extends MIndicatorGui implements GraphicalObject, PropertyChangeListener, Serializable {
  /**
   * Fixed so saved instances stay readable. value is transient, so it reads 0 after loading until
   * the monitor reports.
   */
  static final long serialVersionUID = 4768658028047097283L;
  
  private transient long value; // memorizes the current value

  // This monitor stores the address and acts as an abstraction of the data source
  protected MonitorNumber monitor = new MonitorNumber();
  // delegate to support the GraphicalObject interface
  private MonitorSupport support = new MonitorSupport(monitor, this);

  public MIndicator() {
    monitor.addPropertyChangeListener(this);
  }
 
  public void serverChanged(ServerChangeEvent evt) {
    monitor.serverChanged(evt);
  }

  /**
   * @see com.prinofen.gde.GraphicalObject
   */
  public void enableUserInput() {
  }
  
  public void disableUserInput() {
  }

  public String getStatus() { return support.getStatus(); }
  public boolean isErrorStatus() { return support.isErrorStatus(); }
  
  public long getPlcValue() { return value; }
  /**
   * Sets the cached value and the display directly, without going through the monitor.
   */
  public void setPlcValue(long value) {
    this.value = value;
    setValue(value);
  }
  
  public String getAddress() { return monitor.getAddress(); }
  public void setAddress(String address) {
    monitor.setAddress(address);
  }

  public short getDatatype() { return monitor.getDatatype(); }
  public void setDatatype(short datatype) { monitor.setDatatype(datatype); }
  
  /**
   * Implementation of PropertyChangeListener - listens for data changes
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Only "value" change events update the display; all others are ignored.
    if(evt.getPropertyName().equals("value")) {
      // Any fractional part of the monitored number is dropped here.
      this.value = monitor.getValue().longValue();
      setValue(value);
    }
  }
}
