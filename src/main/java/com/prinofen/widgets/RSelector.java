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
 * RSelector widget class.
 */
public class RSelector
    extends RSelectorGui
    implements
    GraphicalObject,
    SelectorSupportInterface,
    ItemListener,
    Serializable {
  final static long serialVersionUID = 3006116839631975368L;

  protected SetNumber setter;
  protected MonitorNumber monitor;
  private WriteSupport writeSupport;
  private SelectorSupport readSupport;
  /**
   * Transient, so a deserialized selector starts with input disabled until enableUserInput is
   * called.
   */
  private transient boolean fEnabled;

  /**
   * Constructor.
   */
  public RSelector() {
    super();
    setter = new SetNumber();
    monitor = new MonitorNumber();
    writeSupport = new WriteSupport(setter, this);
    readSupport = new SelectorSupport(this, monitor, this);
    addItemListener(this);
  }

  /**
   * Hook called when the server changes.
   */
  public void serverChanged(ServerChangeEvent event) {
    monitor.serverChanged(event);
    setter.serverChanged(event);

    // With no comm bean, input is disabled regardless of fEnabled. Otherwise the last requested
    // state is restored.
    if (event.getCommBean() != null) {
      setter.enableAccessChecking(event.getVarLookup());
      setEnabled(
          fEnabled
          );
    }
    else
      setEnabled(false);
  }

  /**
   * API call, enables user input
   */
  public void enableUserInput() {
    fEnabled = true;
    setEnabled(fEnabled);
  }

  /**
   * API call, disables user input
   */
  public void disableUserInput() {
    fEnabled = false;
    setEnabled(fEnabled);
  }

  /**
   * API call, returns monitoring status
   */
  public String getStatus() {
    return readSupport.getStatus();
  }

  /**
   * API call, returns error status of processing
   */
  public boolean isErrorStatus() {
    return readSupport.isErrorStatus();
  }

  /**
   * API call to return address of controller to monitor.
   */
  public String getAddress() {
    return monitor.getAddress();
  }

  /**
   * API call to set address of controller to monitor
   */
  public void setAddress(String highLevelAddress) {
    monitor.setAddress(highLevelAddress);
    // The setter takes the monitor's address after the monitor has processed it, so both stay the
    // same.
    setter.setAddress(monitor.getAddress());
  }

  /**
   * API call, gets datatype set in bean
   */
  public short getDatatype() {
    return monitor.getDatatype();
  }

  /**
   * API call, sets datatype of bean
   */
  public void setDatatype(short datatype) {
    monitor.setDatatype(datatype);
    // The setter takes the datatype as the monitor holds it after setting.
    setter.setDatatype(monitor.getDatatype());
  }

  /**
   * Method called when the user makes a selection.
   */
  public void itemStateChanged(ItemEvent e) {
    // Selections are not written unless input is enabled. The read support is notified before the
    // write is attempted.
    if (fEnabled) {
      readSupport.updateNotify();
      try {
        // The selected value is written as a single Long. Failures are reported as an error
        // status.
        setter.setValue(
            new Long(getSelectedValue())
            );
        setter.sendValues();
      } catch (Exception ex) {
        writeSupport.setStatus(true,
                               ex.getMessage());
      }
    }
  }

  /**
   * Selects the given value; returns whether it is selected afterwards.
   */
  public boolean select(long c) {
    // Returns true without calling setSelection when c is already selected. Otherwise returns
    // false if the selection did not become c.
    if (c != getSelectedValue()) {
      setSelection(c);
      return (getSelectedValue() == c);
    }
    else
      return true;
  }
}
