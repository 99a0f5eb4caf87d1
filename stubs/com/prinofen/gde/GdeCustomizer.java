// Stand-in for the host's customizer window (com.prinofen.gde): the host's dialog that holds a
// bean's customizer implements it, and gives the PLC's variable dictionary to the address views.
package com.prinofen.gde;

import com.prinofen.vars.VarLookup;

public interface GdeCustomizer {
    VarLookup getVarLookup();
}
