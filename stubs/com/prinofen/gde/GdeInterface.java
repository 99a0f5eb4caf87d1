// Stand-in for the host's display interface (com.prinofen.gde).
package com.prinofen.gde;

public interface GdeInterface {
    boolean isEditMode();
    void loadDisplay(String name);
    void showDocument(String url, boolean newWindow);
}
