// Stand-in for the host's property editor of a PLC address (com.prinofen.factorycast): the value is
// a String.
package com.prinofen.factorycast;

import java.beans.PropertyEditorSupport;

public class AddressEditor extends PropertyEditorSupport {
    public AddressEditor() {
        setValue("");
    }

    public String getAsText() { return (String) getValue(); }

    public void setAsText(String text) { setValue(text.trim()); }

    public String getJavaInitializationString() { return "\"" + getAsText() + "\""; }
}
