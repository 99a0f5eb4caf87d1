// Stand-in for the host's PLC read request of a string variable (com.prinofen.factorycast); the
// quantity counts characters.
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

public class MonitorString extends MonitorRef {
    static final long serialVersionUID = 1L;

    void fireData(VarInfo v) {
        String s = v.getString();
        if (s.length() > getQuantity())
            s = s.substring(0, getQuantity());
        support.firePropertyChange("value", null, s);
    }
}
