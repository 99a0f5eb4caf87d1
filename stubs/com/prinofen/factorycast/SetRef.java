// Stand-in for the host's PLC write request (com.prinofen.factorycast): writes into the in-memory
// table of the stand-in connection.
package com.prinofen.factorycast;

import com.prinofen.dt.DT;
import com.prinofen.gde.WriteSupport;
import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

import java.io.Serializable;

public abstract class SetRef implements Serializable {
    static final long serialVersionUID = 1L;

    private String address = "";
    private short datatype = DT.INT;
    private String netAddr = "";
    /** The write status display attached by WriteSupport; a good write clears it. */
    private WriteSupport writeSupport;
    private transient CommBean comm;
    private transient VarLookup accessCheck;

    protected SetRef() {
    }

    protected SetRef(CommBean server) {
        comm = server;
    }

    public void serverChanged(ServerChangeEvent e) {
        comm = e.getCommBean();
        accessCheck = null;
    }

    /** From now on a write to an unknown variable, or of a value outside its datatype's range, throws. */
    public void enableAccessChecking(VarLookup lookup) { accessCheck = lookup; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address != null ? address.trim() : ""; }

    public short getDatatype() { return datatype; }
    public void setDatatype(short datatype) { this.datatype = datatype; }

    public String getNetAddr() { return netAddr; }
    public void setNetAddr(String netAddr) { this.netAddr = netAddr; }

    public void setWriteSupport(WriteSupport w) { writeSupport = w; }

    /** Writes the values into the PLC now. */
    public void sendValues() throws Exception {
        if (comm == null)
            throw new Exception("No connection to the PLC");
        VarInfo v = comm.getVarLookup().get(address);
        if (v == null) {
            if (accessCheck != null)
                throw new Exception("Unknown variable: " + address);
            v = comm.getVarLookup().define(address, datatype, (short) 1024);
        }
        write(v, accessCheck != null);
        if (writeSupport != null)
            writeSupport.setStatus(false, null);
    }

    abstract void write(VarInfo v, boolean check) throws Exception;
}
