// Stand-in for the host's PLC write request of a string variable (com.prinofen.factorycast).
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

public class SetString extends SetRef {
    static final long serialVersionUID = 1L;

    private String value = "";
    private short quantity = 1;

    /** The number of characters written. */
    public void setQuantity(short quantity) { this.quantity = quantity; }

    public void setValue(String value) { this.value = value; }

    void write(VarInfo v, boolean check) {
        v.setString(value.length() > quantity ? value.substring(0, quantity) : value);
    }
}
