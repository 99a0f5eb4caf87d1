// Stand-in for the host's property editor of a PLC datatype (com.prinofen.factorycast): the value
// is a Short code of com.prinofen.dt.DT, offered as its name.
package com.prinofen.factorycast;

import com.prinofen.dt.DT;

import java.beans.PropertyEditorSupport;

public class DatatypeEditor extends PropertyEditorSupport {
    public DatatypeEditor() {
        setValue(new Short(DT.INT));
    }

    public String[] getTags() { return DT.NAMES.clone(); }

    public String getAsText() {
        short code = ((Short) getValue()).shortValue();
        for (int i = 0; i < DT.CODES.length; i++)
            if (DT.CODES[i] == code)
                return DT.NAMES[i];
        return String.valueOf(code);
    }

    public void setAsText(String text) {
        for (int i = 0; i < DT.NAMES.length; i++)
            if (DT.NAMES[i].equals(text)) {
                setValue(new Short(DT.CODES[i]));
                return;
            }
        throw new IllegalArgumentException(text);
    }
}
