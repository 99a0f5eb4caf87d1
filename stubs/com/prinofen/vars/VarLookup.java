// Stand-in for the host's variable dictionary (com.prinofen.vars): the in-memory table of the
// stand-in PLC, address -> variable.
package com.prinofen.vars;

import java.util.HashMap;
import java.util.Map;

public class VarLookup {
    private final Map vars = new HashMap();

    /** The variable at this address, or null when the PLC has none. */
    public synchronized VarInfo get(String address) {
        return (VarInfo) vars.get(address);
    }

    /** Defines a numeric variable. */
    public VarInfo define(String address, short datatype) {
        return define(address, datatype, (short) 0);
    }

    /** Defines a variable; maxStrLen is the length of a string variable. */
    public synchronized VarInfo define(String address, short datatype, short maxStrLen) {
        VarInfo v = new VarInfo(address, datatype, maxStrLen);
        vars.put(address, v);
        return v;
    }
}
