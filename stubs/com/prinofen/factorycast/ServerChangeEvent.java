// Stand-in for the host's connection event (com.prinofen.factorycast): tells a bean which PLC
// connection it now has; a null CommBean means none.
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

import java.util.EventObject;

public class ServerChangeEvent extends EventObject {
    private final transient CommBean comm;

    public ServerChangeEvent(CommBean comm) {
        super(comm != null ? (Object) comm : ServerChangeEvent.class);
        this.comm = comm;
    }

    public CommBean getCommBean() { return comm; }

    public VarLookup getVarLookup() { return comm != null ? comm.getVarLookup() : null; }
}
