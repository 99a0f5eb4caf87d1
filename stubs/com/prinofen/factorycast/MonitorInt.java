// Stand-in for the host's PLC read request of 16-bit words (com.prinofen.factorycast).
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

public class MonitorInt extends MonitorRef {
    static final long serialVersionUID = 1L;

    private transient short[] values = new short[0];

    public short[] getValues() { return values; }

    void fireData(VarInfo v) {
        Number[] n = v.getValues(getQuantity());
        short[] s = new short[n.length];
        for (int i = 0; i < n.length; i++)
            s[i] = n[i].shortValue();
        values = s;
        support.firePropertyChange("value", null, n[0]);
        support.firePropertyChange("values", null, s);
    }
}
