/*
 * Checks that BeanBoxStrings takes its texts from the bundle of the language set in the
 * gde.language system property, falls back to the English bundle, and gives an unknown key back in
 * angle brackets. Each language check loads BeanBoxStrings afresh in its own class loader, and the
 * property is restored afterwards, so later tests see it as it was.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class BeanBoxStringsTest {
    /**
     * BeanBoxStrings reads the language once, at class load: a loader of the widgets and the
     * stand-ins on which it has been loaded afresh with this language configured.
     */
    static ClassLoader loaderIn(String language) throws Exception {
        String old = System.getProperty("gde.language");
        System.setProperty("gde.language", language);
        try {
            URL classes = BeanBoxStrings.class.getProtectionDomain().getCodeSource().getLocation();
            URL stubs = com.prinofen.misc.GlobalConfig.class.getProtectionDomain().getCodeSource().getLocation();
            // With the system loader's parent as parent, the widget classes are found only through
            // these two locations and not through the loader that already holds BeanBoxStrings,
            // which would keep the language it read first.
            ClassLoader loader = new URLClassLoader(new URL[] { classes, stubs }, ClassLoader.getSystemClassLoader().getParent());
            // Initialising here, while the property still holds this language, makes the class
            // read it before the finally block restores the old value.
            Class.forName(BeanBoxStrings.class.getName(), true, loader);
            return loader;
        } finally {
            if (old == null)
                System.clearProperty("gde.language");
            else
                System.setProperty("gde.language", old);
        }
    }

    private static String text(String language, String key) throws Exception {
        // This class comes from the new loader, so it differs from the test's own BeanBoxStrings
        // and can only be called by reflection.
        Class strings = loaderIn(language).loadClass(BeanBoxStrings.class.getName());
        return (String) strings.getMethod("getString", String.class).invoke(null, key);
    }

    @Test
    public void textsFollowTheConfiguredLanguage() throws Exception {
        assertEquals(new BeanBoxStrBundle().getString("LABEL_PROP"), text("en", "LABEL_PROP"));
        assertEquals(new BeanBoxStrBundle_fr().getString("LABEL_PROP"), text("fr", "LABEL_PROP"));
        assertEquals("Choix du Bitmap ", text("fr", "BITMAP_CHOICES_PROP"));
        assertEquals(new BeanBoxStrBundle_it().getString("LABEL_PROP"), text("it", "LABEL_PROP"));
        // a language with no bundle of its own, and a key French lacks, fall back to English
        assertEquals(new BeanBoxStrBundle().getString("LABEL_PROP"), text("de", "LABEL_PROP"));
        assertEquals(new BeanBoxStrBundle().getString("EXTDISPLAYLINK_NAME"), text("fr", "EXTDISPLAYLINK_NAME"));
    }

    @Test
    public void missingKeyGivesTheKey() {
        // Runs on the BeanBoxStrings of the test's own loader, whatever its language.
        assertEquals("<NO_SUCH_KEY>", BeanBoxStrings.getString("NO_SUCH_KEY"));
        assertEquals("<NO_SUCH_KEY>", BeanBoxStrings.getFormattedString("NO_SUCH_KEY", new Object[] { "x" }));
    }
}
