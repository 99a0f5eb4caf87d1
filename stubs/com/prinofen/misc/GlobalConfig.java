// Stand-in for the host's configuration (com.prinofen.misc): only the language setting.
package com.prinofen.misc;

import java.util.Locale;

public class GlobalConfig {
    /** The system property "gde.language", by default the JVM's language. */
    public static String getLanguage() {
        return System.getProperty("gde.language", Locale.getDefault().getLanguage());
    }
}
