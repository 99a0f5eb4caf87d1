// Stand-in for the host's numeric PLC read request (com.prinofen.factorycast).
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

public class MonitorNumber extends MonitorRef {
    static final long serialVersionUID = 1L;

    private transient Number[] values;
    private transient short valueType;

    public Number getValue() { return values != null ? values[0] : null; }
    public Number[] getValues() { return values; }

    /** The datatype of the value last read. */
    public short getValueType() { return valueType; }

    void fireData(VarInfo v) {
        values = v.getValues(getQuantity());
        valueType = v.getDataType();
        support.firePropertyChange("value", null, values[0]);
        if (values.length > 1)
            support.firePropertyChange("values", null, values);
    }
}
