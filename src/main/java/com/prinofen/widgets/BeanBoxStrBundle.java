package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * English strings for the widgets: the base bundle that BeanBoxStrings loads under the name
 * "com.prinofen.widgets.BeanBoxStrBundle". ResourceBundle.getBundle uses it directly for every
 * language that has no bundle of its own, and it is the parent of the "_fr" and "_it" bundles,
 * so a key missing there is taken from here. It must therefore hold every key the code requests.
 * If no bundle has a key, BeanBoxStrings returns the key in angle brackets.
 */
public class BeanBoxStrBundle extends ListResourceBundle {

    /**
     * ListResourceBundle builds its lookup table from this array on first use. The same static
     * array is returned on each call.
     */
    public Object[][] getContents() {
        return strings;
    }

    /**
     * Rows are {key, value} pairs whose String keys must match those callers request. A null key
     * or value makes loading the bundle throw NullPointerException. Each key appears only once.
     * Values read through getFormattedString pass through MessageFormat: {n} is replaced by the
     * n-th parameter and a lone apostrophe would be dropped, so such values avoid apostrophes.
     */
    private static final Object[][] strings = {

        //panel prompts
        {"ENTER_VALS_PROMPT", "Enter the values below (one per line)"},
        {"ENTER_CHOICES_PROMPT", "Enter the choices below (one per line)"},
        {"ENTER_MESSAGES_PROMPT", "Enter the messages below (one per line)"},

        // bean names
        {"VSLIDER_NAME", "Vertical Slider"},
        {"VSELECTOR_NAME", "Vertical Selector"},
        {"VINDICATOR_NAME", "Vertical Indicator"},
        {"RSLIDER_NAME", "Rotary Slider"},
        {"RSELECTOR_NAME", "Rotary Selector"},
        {"PUSHBUTTON_NAME", "Push Button"},
        {"METER_NAME", "Analog Meter"},
        {"MINDICATOR_NAME", "Message Display"},
        {"HSLIDER_NAME", "Horizontal Slider"},
        {"HSELECTOR_NAME", "Horizontal Selector"},
        {"HINDICATOR_NAME", "Horizontal Indicator"},
        {"DINDICATOR_NAME", "Digital Indicator"},
        {"CHART_NAME", "Trend Recorder"},
        {"DISPLAYLINK_NAME", "Display Link"},
        {"INDICATORLT_NAME", "Indicator Light"},
        {"MOTORCONTROL_NAME", "Motor Control Station"},
        {"DIRECTOUT_NAME", "Direct Output Station"},

        // common properties
        {"NAME_PROP", "Name"},
        {"BACKGROUND_PROP", "Background"},

        // analog-type properties
        {"MINORTICS_PROP", "Minor Scale Tics"},
        {"MAJORTICS_PROP", "Major Scale Tics"},
        {"SCALECOLOR_PROP", "Scale Color"},
        {"SCALEFONT_PROP", "Scale Font"},
        {"LABEL_PROP", "Label"},
        {"LABELCOLOR_PROP", "Label Color"},
        {"LABELFONT_PROP", "Label Font"},
        {"BORDERWIDTH_PROP", "Border Width"},
        {"BORDERCOLOR_PROP", "Border Color"},
        {"MINIMUM_PROP", "Minimum EU Value"},
        {"MAXIMUM_PROP", "Maximum EU Value"},
        {"MAXVALUE_PROP", "Maximum Value"},
        {"MINVALUE_PROP", "Minimum Value"},
        {"SCALEPRECISION_PROP", "Scale Precision"},
        {"VALUEPRECISION_PROP", "Value Precision"},
        {"BLOCKINCREMENT_PROP", "Block Increment"},
        {"UNITINCREMENT_PROP", "Unit Increment"},
        {"ADDRESS_PROP", "Address"},
        {"UNITID_PROP", "Unit ID"},
        {"STATION_PROP", "Station Address"},
        {"ACCURACY_PROP", "Accuracy"},
        {"DATATYPE_PROP", "Data Type"},
        {"SCALEVISIBLE_PROP", "Scale Visible"},
        {"SELECTOR_CHOICES_PROP", "Choices"},
        {"MESSAGE_CHOICES_PROP", "Messages"},
        {"BARFOREGROUND_PROP", "Bar Color"},
        {"BARBACKGROUND_PROP", "Bar Background"},

        // chart-specific properties
        {"CHARTFOREGROUND_PROP", "Pen Color"},
        {"CHARTBACKGROUND_PROP", "Chart Background"},
        {"GRIDCOLOR_PROP", "Grid Color"},
        {"PEN_LABEL_PROP", "Pen Label"},
        {"UPDATEINTERVAL_PROP", "Update Interval (seconds)"},
        {"GRIDDIVISIONS_PROP", "Vertical Grid Divisions"},
        {"TIMEDIVISIONS_PROP", "Time Scale Divisions"},

        // extra meter properties
        {"LIMITLOLO_PROP", "Low Low Limit Value"},
        {"COLORLOLO_PROP", "Low Low Limit Color"},
        {"LIMITLO_PROP", "Low Limit Value"},
        {"COLORLO_PROP", "Low Limit Color"},
        {"LIMITHI_PROP", "High Limit Value"},
        {"COLORHI_PROP", "High Limit Color"},
        {"LIMITHIHI_PROP", "High High Limit Value"},
        {"COLORHIHI_PROP", "High High Limit Color"},
        {"DEADBAND_PROP", "Limit Deadband (%)"},
        {"DEGSWEEP_PROP", "Dial Degree Sweep"},
        {"DIALCOLOR_PROP", "Dial Color"},
        {"KNOBCOLOR_PROP", "Knob Color"},
        {"POINTERTYPE_PROP", "Pointer Type"},
        {"POINTERCOLOR_PROP", "Pointer Color"},

        // pushbutton-specific properties
        {"BTNLABEL_PROP", "Button Label"},
        {"BTNBACKGROUND_PROP", "Button Background"},
        {"BTNFOREGROUND_PROP", "Button Label Color"},
        {"BTNFONT_PROP", "Button Label Font"},

        // message indicator properties
        {"VALUES_PROP", "Values"},
        {"RESETVALUES_PROP", "Reset Values"},
        {"RESETDELAY_PROP", "Reset Delay (ms)"},
        {"MSGFOREGROUND_PROP", "Message Color"},
        {"MSGBACKGROUND_PROP", "Message Background"},
        {"MSGFONT_PROP", "Message Font"},

        // digital indicator properties
        {"FORMAT_PROP", "Value Format"},
        {"VALUEFOREGROUND_PROP", "Value Color"},
        {"VALUEBACKGROUND_PROP", "Value Background"},
        {"VALUEFONT_PROP", "Value Font"},
        {"VALUEVISIBLE_PROP", "Value Visible"},
        {"UNITS_PROP", "Units"},

        // indicator light-specific property
        {"PLCVALUE_PROP", "Value"},

        // Link name for DisplayLink
        {"LINK_PROP", "Link Display Name"},

        // extra indicator light properties
        {"OFF_WORD_PROP", "Off Word"},
        {"OFF_BACKGROUND_PROP", "Off Word Background"},
        {"OFF_FOREGROUND_PROP", "Off Word Color"},
        {"OFF_FONT_PROP", "Off Word Font"},
        {"ON_WORD_PROP", "On Word"},
        {"ON_BACKGROUND_PROP", "On Word Background"},
        {"ON_FOREGROUND_PROP", "On Word Color"},
        {"ON_FONT_PROP", "On Word Font"},
        {"FLASHING_PROP", "Flash Interval (ms)"},
        {"SHAPE_PROP", "Shape"},
        {"INVERTED_PROP", "Input Inverted"},

        // motor station-specific properties
        {"VALUE_PROP", "Value"},
        {"RESETVALUE_PROP", "Reset Value"},
        {"MININPUTVALUE_PROP", "Minimum Input (EU)"},
        {"MAXINPUTVALUE_PROP", "Maximum Input (EU)"},

        // values for format property
        {"FMT_DEC", "decimal"},
        {"FMT_HEX", "hex"},
        {"FMT_BIN", "binary"},
        {"FMT_TIME", "time"},
        {"FMT_ASCII", "ASCII"},

        // values for pointer type property
        {"NEEDLE_PTR", "needle"},
        {"ARROW_PTR", "arrowhead"},
        {"HAND_PTR", "clock hand"},

        // values for extra indicator light properties: shapes
        {"RECT_LIGHT", "rectangle"},
        {"RNDRECT_LIGHT", "rounded rectangle"},
        {"OVAL_LIGHT", "oval"},
        {"CIRCLE_LIGHT", "circle"},

        // tab panel headings for MCC
        {"MCC_GEN_TAB", "General"},
        {"MCC_LIGHT_TAB", "Light"},
        {"MCC_TOPPB_TAB", "Top Button"},
        {"MCC_BTMPB_TAB", "Bottom Button"},

        // tab panel headings for Chart Controller
        {"CC_GEN_TAB", "General"},
        {"CC_PENS1", "Pens 1 - 3"},
        {"CC_PENS2", "Pens 4 - 6"},

        // selector error, {0} = the PLC value that matches no choice
        {"BAD_SELECTOR_INIT", "Selector: no choice for value {0}"},

        // Extended Bean
        {"GENERICBITMAP_NAME", "Generic Bitmap"},
        {"EXTVALVE_NAME", "Valve"},
        {"EXTPIPE_NAME", "Pipe"},
        {"EXTMOTOR_NAME", "Motor"},
        {"EXTBARGRAPH_NAME", "BarGraph"},
        {"STATIC_NAME", "Bitmap"},
        {"TEXTDISPLAY_NAME", "ASCII Text Writer"},
        {"EXTDISPLAYLINK_NAME", "Graphic Link"},

        // DisplayLink Bean and Graphic Link Bean
        {"OFFBITMAP_CHOICES_PROP", "Off Bitmap Choice"},
        {"ONBITMAP_CHOICES_PROP", "On Bitmap Choice"},
        {"BITMAP_CHOICES_PROP", "Bitmap Choice"},
        {"DEFAULTBITMAP_CHOICES_PROP", "Default Bitmap Choice"},
        {"DEFAULT_WORD_PROP", "Default Word"},
        {"DEFAULT_FONT_PROP", "Default Word Font"},
        {"DEFAULT_FOREGROUND_PROP", "Default Word Color"},
    };
}
