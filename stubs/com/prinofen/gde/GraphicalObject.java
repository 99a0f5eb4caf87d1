// Stand-in for the host's interface of a display bean (com.prinofen.gde).
package com.prinofen.gde;

import com.prinofen.factorycast.ServerChangeEvent;

public interface GraphicalObject {
    void serverChanged(ServerChangeEvent e);
    void enableUserInput();
    void disableUserInput();
    String getStatus();
    boolean isErrorStatus();
}
