// Stand-in for the host's numeric PLC write request (com.prinofen.factorycast).
package com.prinofen.factorycast;

import com.prinofen.dt.DT;
import com.prinofen.vars.VarInfo;

public class SetNumber extends SetRef {
    static final long serialVersionUID = 1L;

    private Number[] values = { new Short((short) 0) };

    public SetNumber() {
    }

    /** A setter bound to this server, able to write without serverChanged. */
    public SetNumber(CommBean server) {
        super(server);
    }

    public void setValue(Number n) { values = new Number[] { n }; }

    public Number[] getValues() { return values; }
    public void setValues(Number[] v) { values = v; }

    public short getQuantity() { return (short) values.length; }

    void write(VarInfo v, boolean check) throws Exception {
        short t = v.getDataType();
        if (check) {
            for (int i = 0; i < values.length; i++) {
                double d = values[i].doubleValue();
                if (d < DT.minValue(t) || d > DT.maxValue(t))
                    throw new Exception("Value " + values[i] + " is out of range for " + v.getAddress());
            }
        }
        v.setValues(values);
    }
}
