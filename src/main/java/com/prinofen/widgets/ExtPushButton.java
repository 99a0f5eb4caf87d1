/*
 * Makes a push button that writes its values to a server address when pressed. If reset values are
 * set, it then writes those to the same target after a delay. A MonitorNumber reads status and a
 * SetNumber writes, and setAddress and setDatatype keep the two on the same address and type.
 * serverChanged points both at the new server, stores the CommBean that the reset path uses, and
 * enables or disables the button. The enable flag is static, so enableUserInput and
 * disableUserInput change it for every instance.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

public class ExtPushButton extends ExtPushButtonGui implements GraphicalObject, MouseListener, Serializable {
    static final long serialVersionUID = 7682762335035597768L;
    /**
     * This flag is static and shared, so setting it from one button changes the press check of all
     * buttons. setEnabled, however, is applied only to the button that set it.
     */
    public static transient boolean fEnabled;
    private transient CommBean comm;
    private transient SetNumber resetter;
    protected SetNumber setter = new SetNumber();
    protected MonitorNumber monitor = new MonitorNumber();
    private WriteSupport writeSupport = new WriteSupport(setter, this);
    private MonitorSupport readSupport = new MonitorSupport(monitor, this);
    private Number resetValues[];
    private int resetDelay;

    public ExtPushButton() {
        addMouseListener(this);
    }

    public void serverChanged(ServerChangeEvent evt) {
        monitor.serverChanged(evt);
        setter.serverChanged(evt);
        comm = evt.getCommBean();
        // The resetter is made again, for the new server, on the next press with reset values.
        resetter = null;
        if (comm != null) {
            // Access checking uses the new server's variable lookup, so it is set up again on each
            // server change.
            setter.enableAccessChecking(comm.getVarLookup());
            setEnabled(fEnabled);
        } else {
            setEnabled(false);
        }
    }

    public void enableUserInput() {
        fEnabled = true;
        setEnabled(fEnabled);
    }

    public void disableUserInput() {
        fEnabled = false;
        setEnabled(fEnabled);
    }

    public String getStatus() {
        return readSupport.getStatus();
    }

    public boolean isErrorStatus() {
        // Stores the result in bstatusError as a side effect of the query.
        bstatusError = readSupport.isErrorStatus();
        return readSupport.isErrorStatus();
    }

    public String getAddress() {
        return monitor.getAddress();
    }

    public void setAddress(String s) {
        monitor.setAddress(s);
        // The setter takes the address back from the monitor, not from the argument, so both hold
        // whatever the monitor stored.
        setter.setAddress(monitor.getAddress());
    }

    public short getDatatype() {
        return monitor.getDatatype();
    }

    public void setDatatype(short n) {
        monitor.setDatatype(n);
        setter.setDatatype(monitor.getDatatype());
    }

    public Number[] getValues() {
        return setter.getValues();
    }

    public void setValues(Number n[]) {
        setter.setValues(n);
        // Runs the padding again so the reset values match the new quantity.
        setResetValues(getResetValues());
    }

    public boolean getfEnabled() {
        return fEnabled;
    }

    public Number[] getResetValues() {
        if (resetValues == null)
            resetValues = new Number[0];
        return resetValues;
    }

    public void setResetValues(Number _resetValues[]) {
        // An empty array is kept, which turns resets off. Any other length that differs from the
        // quantity is padded with zeros or cut short. Example: with a quantity of 3, {5} becomes
        // {5,0,0} and {5,6,7,8} becomes {5,6,7}.
        if (_resetValues.length > 0 && _resetValues.length != setter.getQuantity()) {
            Number padded[] = new Number[setter.getQuantity()];
            for (int i = 0; i < padded.length; i++)
                padded[i] = i >= _resetValues.length ? new Integer(0) : _resetValues[i];

            _resetValues = padded;
        }
        resetValues = _resetValues;
    }

    public void setResetDelay(int n) {
        // Clamped to 0..2000 ms, so -5 becomes 0 and 3000 becomes 2000.
        resetDelay = Math.min(Math.max(n, 0), 2000);
    }

    public int getResetDelay() {
        return resetDelay;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        // Uses the static flag, so disabling input on any button blocks presses on all of them.
        if (!fEnabled)
            return;
        try {
            setter.sendValues();
            if (resetValues != null && resetValues.length > 0) {
                try {
                    // Blocks the thread handling the mouse event for the whole delay. An interrupt
                    // only ends the wait early.
                    Thread.sleep(resetDelay);
                } catch (InterruptedException ie) {
                }
                // The resetter is created once for each server. Its target is copied from the setter
                // on every press, so later address or type changes apply.
                if (resetter == null) {
                    resetter = new SetNumber(comm.getServer());
                    new WriteSupport(resetter, this);
                }
                resetter.setNetAddr(setter.getNetAddr());
                resetter.setAddress(setter.getAddress());
                resetter.setDatatype(setter.getDatatype());
                resetter.setValues(resetValues);
                resetter.sendValues();
            }
        } catch (Exception ex) {
            // Any exception from either write, or from building the resetter, is reported as an
            // error status with the exception's message.
            writeSupport.setStatus(true, ex.getMessage());
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
    }

    @Override
    public void mouseEntered(MouseEvent mouseevent) {
    }

    @Override
    public void mouseExited(MouseEvent mouseevent) {
    }
}
