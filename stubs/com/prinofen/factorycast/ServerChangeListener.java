// Stand-in for the host's connection events (com.prinofen.factorycast).
package com.prinofen.factorycast;

import java.util.EventListener;

public interface ServerChangeListener extends EventListener {
    void serverChanged(ServerChangeEvent e);
}
