package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * A meter bar with adjustable scaling.
 */
public class Meter extends MeterGui implements GraphicalObject, PropertyChangeListener, Serializable {
  static final long serialVersionUID = -8637950254221358058L;
  
  /**
   * Transient, so it reads 0 after loading until new data arrives.
   */
  protected transient float value;

  // This monitor stores the address and acts as an abstraction of the data source
  protected MonitorNumber monitor = new MonitorNumber();
  // delegate to support the GraphicalObject interface
  private MonitorSupport support = new MonitorSupport(monitor, this);
  
  /**
   * The range of PLC values mapped onto the bar's own minimum..maximum.
   */
  protected float minValue, maxValue; // value scaling of meter

  public Meter() {
    monitor.addPropertyChangeListener(this);
    // Starts with a one-to-one mapping between PLC values and bar positions.
    minValue = getMinimum();
    maxValue = getMaximum();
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

  /**
   * Getter/Setter for communication variable
   */
  public float getPlcValue() { return value; }
  public void setPlcValue(float value) {
    short datatype = getDatatype();
    // Holds the value within the range of the current datatype.
    this.value = (float)Math.min(Math.max(value, DT.minValue(datatype)), DT.maxValue(datatype));
    refreshValue();
  }
  
  public void setMinimum(float min) {
    super.setMinimum(min);
    refreshValue();
  }
  public void setMaximum(float max) {
    super.setMaximum(max);
    refreshValue();
  }
  
  /**
   * Setters/Getters for the parameters of the scaling of the meter's value
   */
  public void setMinValue(float minValue) {
    short datatype = getDatatype();
    minValue = (float)Math.min(Math.max(minValue, DT.minValue(datatype)), DT.maxValue(datatype));
    // Keeps minValue <= maxValue by pulling a too-high minimum down to maxValue.
    if(minValue > this.maxValue)
      minValue = this.maxValue;
    this.minValue = minValue;
    refreshValue();
  }

  public float getMinValue() { return minValue; }

  public void setMaxValue(float maxValue) {
    short datatype = getDatatype();
    maxValue = (float)Math.min(Math.max(maxValue, DT.minValue(datatype)), DT.maxValue(datatype));
    if(maxValue < this.minValue)
      maxValue = this.minValue;
    this.maxValue = maxValue;
    refreshValue();
  }
  
  public float getMaxValue() {return maxValue;}
  
  public String getAddress() { return monitor.getAddress(); }
  public void setAddress(String address) {
    monitor.setAddress(address);
  }

  public short getDatatype() { return monitor.getDatatype(); }
  public void setDatatype(short datatype) {
    monitor.setDatatype(datatype);
    // Re-validate value range
    setPlcValue(value);
    // Minimum first, so it is checked against the maxValue still held. Then the maximum is clamped
    // and checked against the new minimum.
    setMinValue(minValue);
    setMaxValue(maxValue);
  }

  /**
   * Implementation of PropertyChangeListener - listens for data changes
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if(evt.getPropertyName().equals("value")) {
      // Values from the monitor skip the datatype clamp in setPlcValue. Only the bar range limits
      // them.
      this.value = monitor.getValue().floatValue();
      refreshValue();
    }
  }

  /**
   * Check minVal and maxVal and move meter level according to plcValue
   */
  protected void refreshValue() {
    // Check minimum and maximum PLC values are valid before scaling
    float min = getMinimum();
    float max = getMaximum();
    // If the PLC range has zero width, the bar shows its minimum, which also avoids dividing by
    // zero.
    float newIndValue = min; // default meter value if conditions not met
    
    // range isn't zero - scale value
    if (maxValue != minValue) {
      // Example: bar 0..100, PLC range 4..20 and value 12 give a scale of 6.25 and a bar value of
      // 50.
      float scaleFactor = (max - min) / (maxValue - minValue);
      newIndValue = (value - minValue) * scaleFactor + min;
    }

    // Clip if required
    if (newIndValue < min) 
      newIndValue = min;
    if (newIndValue > max)
      newIndValue = max;

    // Set meter value
    setValue(newIndValue);
  }

}
