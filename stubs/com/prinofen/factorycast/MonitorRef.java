// Stand-in for the host's PLC read request (com.prinofen.factorycast): the address, datatype and
// quantity of a variable that a widget shows. Registered with a CommBean, it is read on its timer
// and fires "value" (and "values") with the data, and "status" (null: good read, else the error).
package com.prinofen.factorycast;

import com.prinofen.dt.DT;
import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public abstract class MonitorRef implements Serializable {
    static final long serialVersionUID = 1L;

    /** The property fired after each read: null for a good read, else the error text. */
    public static final String STATUS = "status";

    protected final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private String address = "";
    private short datatype = DT.INT;
    private short quantity = 1;
    private transient CommBean comm;
    private transient boolean registered;

    public void serverChanged(ServerChangeEvent e) {
        deregister();
        comm = e.getCommBean();
        register();
    }

    public void register() {
        if (comm != null) {
            comm.register(this);
            registered = true;
        }
    }

    public void deregister() {
        if (comm != null)
            comm.deregister(this);
        registered = false;
    }

    public boolean isRegistered() { return registered; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address != null ? address.trim() : ""; }

    public short getDatatype() { return datatype; }
    public void setDatatype(short datatype) { this.datatype = datatype; }

    public short getQuantity() { return quantity; }
    public void setQuantity(short quantity) { this.quantity = (short) Math.max(quantity, 1); }

    /** Reads the variable from the PLC's table and fires the status, then the data. */
    void read(VarLookup vars) {
        VarInfo v = vars.get(address);
        if (v == null) {
            support.firePropertyChange(STATUS, null, "Unknown variable: " + address);
            return;
        }
        support.firePropertyChange(STATUS, null, null);
        fireData(v);
    }

    /** Keeps the data read and fires "value"/"values". */
    abstract void fireData(VarInfo v);

    public void addPropertyChangeListener(PropertyChangeListener l) { support.addPropertyChangeListener(l); }
    public void removePropertyChangeListener(PropertyChangeListener l) { support.removePropertyChangeListener(l); }
}
