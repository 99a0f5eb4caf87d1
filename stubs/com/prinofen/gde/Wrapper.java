// Stand-in for the host's bean wrapper (com.prinofen.gde): only the border widths the widgets set.
package com.prinofen.gde;

public class Wrapper {
    public static int BORDER_WIDTH = 4;
    public static int BORDER_WIDTH_X2 = 8;
}
