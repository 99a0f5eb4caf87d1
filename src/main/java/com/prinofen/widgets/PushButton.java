package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

/**
 * PushButton widget class.
 */
public class PushButton
    extends PushButtonGui
    implements GraphicalObject,
               ActionListener,
               Serializable {

  static final long serialVersionUID = 7682762335035597768L;
  public SetNumber setter;
  public MonitorNumber monitor;
  private WriteSupport writeSupport;
  private MonitorSupport readSupport;

  /**
   * Transient, so a deserialized button starts disabled, as a new one does, until enableUserInput
   * is called.
   */
  private transient boolean fEnabled;
  private Number[] resetValues;
  private int resetDelay;

  /**
   * Set only by serverChanged. The first click with reset values uses it to create the resetter.
   */
  private transient CommBean comm;

  /**
   * Created lazily on the first click that needs to send reset values; serverChanged drops it, so
   * the next one is made for the new server.
   */
  private transient SetNumber resetter;

  /**
   * Constructor, creates button and initializes
   * Object properties.
   */
  public PushButton() {
    super();
    setter = new SetNumber();
    monitor = new MonitorNumber();
    writeSupport = new WriteSupport(setter, this);
    readSupport = new MonitorSupport(monitor, this);
    addActionListener(this);
  }

  /**
   * Hook called when the server changes.
   */
  public void serverChanged(ServerChangeEvent event) {
    monitor.serverChanged(event);
    setter.serverChanged(event);

    // With no comm bean, input is disabled regardless of fEnabled. Otherwise the last requested
    // state is restored.
    comm = event.getCommBean();
    resetter = null;
    if (comm != null) {
      setter.enableAccessChecking(comm.getVarLookup());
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
    // The setter takes the monitor's address after the monitor has processed it, so both hold the
    // same form.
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
    setter.setDatatype(monitor.getDatatype());
  }

  /**
   * API call, returns the values to write.
   */
  public Number[] getValues() {
    return setter.getValues();
  }

  /**
   * API call to set value to write
   */
  public void setValues(Number[] newValues) {
    setter.setValues(newValues);
    // Re-applying the reset values makes their length follow the setter's quantity for the new
    // values.
    setResetValues(getResetValues());
  }

  /**
   * API call used by the property sheet.
   */
  public Number[] getResetValues() {
    // Never returns null; an empty array means no reset write.
    if (resetValues == null)
      resetValues = new Number[0];
    return resetValues;
  }

  /**
   * API call used by the property sheet.
   * <P>
   * A non-empty array is resized to the quantity of the
   * setter, padding with zeros.
   */
  public void setResetValues(Number[] newValues) {
    // An empty array is kept as is. A null array throws NullPointerException here. With quantity
    // 3, {5} becomes {5, 0, 0} and {1, 2, 3, 4} becomes {1, 2, 3}.
    if (newValues.length > 0
        && newValues.length != setter.getQuantity()) {
      Number[] padded = new Number[setter.getQuantity()];
      for (int i = 0; i < padded.length; i++)
        padded[i] = (i < newValues.length) ? newValues[i] : new Integer(0);
      newValues = padded;
    }
    resetValues = newValues;
  }

  /**
   * API call used by the property sheet.
   */
  public void setResetDelay(int delay) {
    // Clamped to 0..2000 and used as milliseconds for Thread.sleep. For example, -5 becomes 0 and
    // 5000 becomes 2000.
    resetDelay = Math.min(Math.max(delay, 0), 2000);
  }

  /**
   * API call used by the property sheet.
   */
  public int getResetDelay() {
    return resetDelay;
  }

  /**
   * Method called when the button is clicked.
   * <P>
   * The new values are sent to the controller, followed by
   * the reset values.
   */
  public void actionPerformed(ActionEvent e) {
    // Clicks are ignored unless user input has been enabled.
    if (fEnabled) {
      try {
        setter.sendValues();
        if (resetValues != null && resetValues.length > 0) {
          try {
            // Blocks the calling thread for resetDelay ms. An interrupt is swallowed and the reset
            // is still sent.
            Thread.sleep(resetDelay);
          } catch (InterruptedException ex) {
          }
          if (resetter == null) {
            // The resetter is bound to the server current at its creation.
            resetter = new SetNumber(comm.getServer());
            new WriteSupport(resetter, this);
          }
          // These are copied on every click so the resetter follows address or datatype changes
          // made after it was created.
          resetter.setNetAddr(setter.getNetAddr());
          resetter.setAddress(setter.getAddress());
          resetter.setDatatype(setter.getDatatype());
          resetter.setValues(resetValues);
          resetter.sendValues();
        }
      } catch (Exception ex) {
        // Any failure, in the first write or in the reset, is reported as an error status.
        writeSupport.setStatus(true,
                               ex.getMessage());
      }
    }
  }
}
