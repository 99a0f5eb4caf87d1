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

    /** No editor of its own: a customizer shows the address in an AddressViewPanel. */
    public boolean supportsCustomEditor() { return false; }

    /** Ends the editing when the customizer's window closes: the stand-in keeps no editor open. */
    public void killEditor() {
    }
}
