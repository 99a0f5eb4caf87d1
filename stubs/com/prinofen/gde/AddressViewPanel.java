// Stand-in for the host's property sheet view of a PLC address (com.prinofen.gde): a text field of
// the address editor. The host also offers the variables of the PLC's dictionary given to
// setVarLookup; the stand-in only keeps it.
package com.prinofen.gde;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.vars.VarLookup;

import java.awt.BorderLayout;
import java.awt.Panel;

public class AddressViewPanel extends Panel {
    private VarLookup varLookup;

    public AddressViewPanel(AddressEditor editor) {
        super(new BorderLayout());
        add(new PropertyText(editor), BorderLayout.CENTER);
    }

    public void setVarLookup(VarLookup varLookup) {
        this.varLookup = varLookup;
    }
}
