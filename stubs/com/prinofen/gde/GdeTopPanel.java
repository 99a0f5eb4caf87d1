// Stand-in for the host's display panel (com.prinofen.gde): a Panel holding the beans. The host
// program that loads displays and documents is not here: requests are printed on standard output.
package com.prinofen.gde;

import java.awt.Panel;

public class GdeTopPanel extends Panel implements GdeInterface {
    /** The host's "show widget errors" switch: with it, a widget in error draws Default.png. */
    public static boolean bWidgeterror;

    private boolean editMode;

    public boolean isEditMode() { return editMode; }

    public void setEditMode(boolean editMode) { this.editMode = editMode; }

    public void loadDisplay(String name) {
        System.out.println("loadDisplay " + name);
    }

    public void showDocument(String url, boolean newWindow) {
        System.out.println("showDocument " + url + (newWindow ? " in a new window" : ""));
    }
}
