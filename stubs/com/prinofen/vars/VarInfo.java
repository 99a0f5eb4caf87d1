// Stand-in for the host's variable dictionary entry (com.prinofen.vars): one variable of the
// in-memory PLC table, with its datatype and its value or values.
package com.prinofen.vars;

import com.prinofen.dt.DT;

public class VarInfo {
    private final String address;
    private final short dataType;
    private final short maxStrLen;
    private Number[] values = { new Short((short) 0) };
    private String text = "";

    public VarInfo(String address, short dataType, short maxStrLen) {
        this.address = address;
        this.dataType = dataType;
        this.maxStrLen = maxStrLen;
    }

    public String getAddress() { return address; }
    public short getDataType() { return dataType; }
    public short getMaxStrLen() { return maxStrLen; }

    /** The first value, in the variable's datatype. */
    public synchronized Number getValue() { return getValues(1)[0]; }

    /** The first count values in the variable's datatype; words never written read as 0. */
    public synchronized Number[] getValues(int count) {
        Number[] v = new Number[Math.max(count, 1)];
        for (int i = 0; i < v.length; i++)
            v[i] = DT.convert(dataType, i < values.length ? values[i] : new Short((short) 0));
        return v;
    }

    public synchronized String getString() { return text; }

    /** Sets the value as the PLC would. */
    public void setValue(Number n) { setValues(new Number[] { n }); }

    public synchronized void setValues(Number[] v) {
        values = new Number[v.length];
        for (int i = 0; i < v.length; i++)
            values[i] = DT.convert(dataType, v[i]);
    }

    /** Sets the text of a string variable, cut at its maximum length. */
    public synchronized void setString(String s) {
        text = s.length() > maxStrLen ? s.substring(0, maxStrLen) : s;
    }
}
