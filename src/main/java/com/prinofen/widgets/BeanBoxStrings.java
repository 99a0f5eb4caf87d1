package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides a means to obtain strings from resource bundles that
 * are specific to the language configured for the program.
 *
 * To use this class, the method getString (with the string key as parameter)
 * should be called. The language-dependent bundle class will be automatically
 * selected based on the language returned by GlobalConfig.
 *
 * <pre>
 *  // to fetch a string with no substitutable parameters
 *  String myString = BeanBoxStrings.getString("STRINGKEY");
 *
 *  // to fetch a string with one or more substitutable strings,
 *  // embed parameters of the form {n} in the string
 *
 *  // fetch solitary parameter
 *  String fParam = BeanBoxStrings.getFormattedString("STRINGKEY",new String[] {"PARAMVALUE"});
 *
 *  // where the corresponding string in the BeanBoxStrBundle classes might
 *  // be "MYSTRING_PROP", "This is a parameter {0}"
 * </pre>
 */
public class BeanBoxStrings {
    private static final String NOTLOADED = "<string resources not loaded>";

    // resource bundle base name
    private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";

    /**
     * Static fields initialize in textual order, so this must stay above strings. Placed below, it
     * would still be null when the Locale is built. The language is read once, at class load. If
     * getBundle finds no bundle, class initialization fails and every use of this class throws.
     */
    private static final String language = com.prinofen.misc.GlobalConfig.getLanguage();

    // load up the strings for the configured language
    private static final ResourceBundle strings = ResourceBundle.getBundle(bundle,new Locale(language,""));

    /**
     * Utility method to return a single string from the blob of strings.
     * @param name - the key for the desired string
     */
    public static final String getString(String name) {
        try {
            return strings != null ? strings.getString(name) : NOTLOADED;
        } catch (MissingResourceException e) {
            // An absent key yields the key itself in angle brackets, e.g. "<FOO_PROP>", so the
            // screen shows which key has no text.
            return "<" + name + ">";
        }
    }

    /**
     * Utility method to return a formatted string from the blob of strings.
     * This method accepts a list of objects as parameters ({0} will be
     * replaced by params[0], {1} will be replaced by params[1], etc.)
     * @param name - the key for the desired string
     * @param params - the array of objects containing the parameters for
     *                 inserting into the string
     */
    public static final String getFormattedString(String name, Object[] params) {
        try {
            // Example: "This is a parameter {0}" with {"X"} gives "This is a parameter X".
            return strings != null ? MessageFormat.format(strings.getString(name), params) : NOTLOADED;
        } catch (MissingResourceException e) {
            return "<" + name + ">";
        }
    }
}
