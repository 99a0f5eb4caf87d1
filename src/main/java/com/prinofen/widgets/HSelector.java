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
 * This class is a horizontal selector control - it writes the selected value
 * to the PLC.
 */
public class HSelector extends HSelectorGui implements GraphicalObject,
        SelectorSupportInterface, ItemListener, Serializable {
    /**
     * The serialVersionUID is fixed so that saved instances still deserialize after a recompile.
     */
    static final long serialVersionUID = -5020131975532073590L;

    //   FactoryCast wrapper objects
    protected SetNumber setter = new SetNumber();

    protected MonitorNumber monitor = new MonitorNumber();

    // enable/disable objects
    private WriteSupport writeSupport = new WriteSupport(setter, this);

    /**
     * Field initializers run in declaration order, so setter and monitor must stay above the
     * support objects that receive them.
     */
    private SelectorSupport readSupport = new SelectorSupport(this, monitor,
            this);

    //  User input enable status
    private transient boolean fEnabled;

    /**
     * Constructor
     */
    public HSelector() {
        // The selector listens to its own item events, so every selection change reaches
        // itemStateChanged.
        addItemListener(this);
    }

    /**
     * Called when the server changes.
     */
    public void serverChanged(ServerChangeEvent e) {
        monitor.serverChanged(e);

        setter.serverChanged(e);

        // Without a comm bean, input is disabled whatever fEnabled holds. fEnabled is kept, so a
        // later server restores the user's setting.
        if (e.getCommBean() != null) {
            setter.enableAccessChecking(e.getVarLookup());

            // fEnabled is transient, so a deserialized selector stays disabled until
            // enableUserInput is called.
            setEnabled(fEnabled);
        } else {
            setEnabled(false);
        }
    }

    /**
     * Allow the user to change the selection.
     */
    public void enableUserInput() {
        fEnabled = true;
        setEnabled(fEnabled);
    }

    /**
     * Stop the user from changing the selection.
     */
    public void disableUserInput() {
        fEnabled = false;
        setEnabled(fEnabled);
    }

    /**
     * Answer a status String.
     */
    public String getStatus() {
        return readSupport.getStatus();
    }

    /**
     * Answer if this GraphicalObject has had an error.
     */
    public boolean isErrorStatus() {
        return readSupport.isErrorStatus();
    }

    /**
     * Answer the Variable name in the PLC.
     */
    public String getAddress() {
        return monitor.getAddress();
    }

    /**
     * Set the Variable name in the PLC.
     */
    public void setAddress(String address) {
        monitor.setAddress(address);
        // The setter copies the address the monitor now holds, so both read and write the same
        // variable.
        setter.setAddress(monitor.getAddress());
    }

    /**
     * Answer the datatype of the Variable in the PLC.
     */
    public short getDatatype() {
        return monitor.getDatatype();
    }

    /**
     * Set the datatype of the monitor and setter.
     */
    public void setDatatype(short d) {
        monitor.setDatatype(d);
        // The setter takes the monitor's datatype, so reads and writes use one type.
        setter.setDatatype(monitor.getDatatype());
    }

    /**
     * The selection has changed; write the selected value to the PLC.
     */
    public void itemStateChanged(ItemEvent e) {

        // if enabled
        if (fEnabled) {

            // Writes happen only while user input is enabled.
            readSupport.updateNotify();

            try { // to write the selected item value

                // set the value
                setter.setValue(new Long(getSelectedValue()));

                // send it to the PLC.
                setter.sendValues();
            } catch (Exception ex) {
                // A failed write is reported through the write status instead of escaping to the
                // AWT event thread.
                writeSupport.setStatus(true, ex.getMessage());
            }
        }
    }

    /**
     * Select the selector with the given value.
     */
    public boolean select(long value) {

        // if not already set
        if (value != getSelectedValue()) {
            // set it
            setSelection(value);

            // see if it is now selected.
            return (getSelectedValue() == value);
        }
        // it is selected
        return true;
    }
}
