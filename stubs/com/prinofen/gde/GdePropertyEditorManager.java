// Stand-in for the host's property editor registry (com.prinofen.gde): hands on to
// java.beans.PropertyEditorManager.
package com.prinofen.gde;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

public class GdePropertyEditorManager {
    /** The editor of values of this type, or null when there is none. */
    public static PropertyEditor findEditor(Class type) {
        return PropertyEditorManager.findEditor(type);
    }
}
