/*
 * Supplies the Italian texts for widget names, property labels, panel prompts, tab headings and
 * choice values that BeanBoxStrings fetches by key. When the configured language is "it",
 * ResourceBundle.getBundle picks this class by the "_it" suffix on the base name BeanBoxStrBundle.
 * The JDK's ListResourceBundle then reads the key/value table from getContents to answer each
 * getString call. A key not found here goes on to any parent bundle, and if it is missing there
 * too, BeanBoxStrings returns the key wrapped in angle brackets.
 */
package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus "_it", and the class must stay public with its
 * implicit public no-argument constructor, because ResourceBundle.getBundle finds and creates it
 * by name through reflection.
 */
public class BeanBoxStrBundle_it extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it builds its lookup map, on the first key lookup, and
     * turns each row into one map entry; a null key or value in any row makes that step throw
     * NullPointerException.
     */
    public Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so every lookup map built from
        // this bundle reads the same rows.
        return strings;
    }

    /**
     * Each row is a {key, value} pair, and each key must match exactly the String that callers
     * pass to BeanBoxStrings and that the other language bundles use, or the lookup falls through
     * to the angle-bracket text. Accented letters are written as Unicode escapes, which the
     * compiler turns into characters before parsing, so the file compiles alike under any source
     * encoding. Several values, such as the extended bean names and the bitmap choice labels, are
     * English text. A value with an apostrophe, for example "Colore dell'etichetta", prints as
     * written through getString. Through getFormattedString it passes through MessageFormat, where
     * a lone quote starts quoted text and is dropped, giving "Colore delletichetta".
     */
    private static final Object[][] strings = {

        //panel prompts
        {"ENTER_VALS_PROMPT","Immettere i valori di seguito (uno per riga)"},
        {"ENTER_CHOICES_PROMPT", "Immettere le scelte di seguito (una per riga)"},
        {"ENTER_MESSAGES_PROMPT", "Immettere i messaggi di seguito (uno per riga)"},

        // bean names
        {"VSLIDER_NAME", "Cursore verticale"},
        {"VSELECTOR_NAME","Selettore verticale"},
        {"VINDICATOR_NAME", "Indicatore verticale"},
 	{"RSLIDER_NAME", "Cursore rotatorio"},
	{"RSELECTOR_NAME","Selettore rotatorio"},
	{"PUSHBUTTON_NAME","Pulsante"},
	{"METER_NAME", "Contatore analogico"},
	{"MINDICATOR_NAME","Schermata messaggio"},
	{"HSLIDER_NAME", "Cursore orizzontale"},
	{"HSELECTOR_NAME","Selettore orizzontale"},
	{"HINDICATOR_NAME","Indicatore orizzontale"},
	{"DINDICATOR_NAME","Indicatore digitale"},
	{"CHART_NAME", "Registratore di tendenza"},
	{"DISPLAYLINK_NAME","Collegamento di visualizzazione"},
	{"INDICATORLT_NAME", "Spia indicatore"},
	{"MOTORCONTROL_NAME", "Stazione di controllo motore"},
	{"DIRECTOUT_NAME", "Stazione di uscita diretta"},

 	// common properties
	{"NAME_PROP","Nome"},
        {"BACKGROUND_PROP","Sfondo"},

        // analog-type properties
        {"MINORTICS_PROP","Scala a graduazione minima"},
        {"MAJORTICS_PROP", "Scala a graduazione massima"},
        {"SCALECOLOR_PROP","Colore scala"},
        {"SCALEFONT_PROP",	 "Formato scala"},
        {"LABEL_PROP","Etichetta"},
        {"LABELCOLOR_PROP","Colore dell'etichetta"},
        {"LABELFONT_PROP","Formato indicatore"},
        {"BORDERWIDTH_PROP",	 "Larghezza del bordo"},
        {"BORDERCOLOR_PROP","Colore del bordo"},
        {"MINIMUM_PROP","Valore minimo EU"},
	{"MAXIMUM_PROP","Valore massimo EU"},
	{"MAXVALUE_PROP","Valore massimo"},
	{"MINVALUE_PROP","Valore minimo"},
	{"SCALEPRECISION_PROP","Tolleranza scala"},
	{"VALUEPRECISION_PROP","Precisione del valore"},
	{"BLOCKINCREMENT_PROP","Incremento dei blocchi"},
	{"UNITINCREMENT_PROP","Incremento di unit\u00e0"},
	{"ADDRESS_PROP","Indirizzo"},
	{"UNITID_PROP","Unit ID"},
	{"STATION_PROP","Station Address"},
	{"ACCURACY_PROP","Accuracy"},
	{"DATATYPE_PROP","Tipo dati"},
	{"SCALEVISIBLE_PROP","Scala visibile"},
	{"SELECTOR_CHOICES_PROP","Scelte"},
	{"MESSAGE_CHOICES_PROP","Messaggi"},
	{"BARFOREGROUND_PROP", "Colore della barra"},
        {"BARBACKGROUND_PROP", "Sfondo della barra"},

        // chart-specific properties
        {"CHARTFOREGROUND_PROP", "Colore della penna"},
        {"CHARTBACKGROUND_PROP", "Sfondo del diagramma"},
        {"GRIDCOLOR_PROP", "Colore della griglia"},
        {"PEN_LABEL_PROP", "Indicatore penna"},
        {"UPDATEINTERVAL_PROP", "Periodo di aggiornamento (secondi)"},
        {"GRIDDIVISIONS_PROP", "Divisioni verticali della griglia"},
        {"TIMEDIVISIONS_PROP", "Divisioni scala in base tempo"},

        // extra meter properties
        {"LIMITLOLO_PROP", "Valore limite basso basso"},
        {"COLORLOLO_PROP", "Colore limite basso basso"},
        {"LIMITLO_PROP", "Valore limite basso"},
        {"COLORLO_PROP", "Colore limite basso"},
        {"LIMITHI_PROP", "Valore limite alto"},
        {"COLORHI_PROP", "Colore limite alto"},
        {"LIMITHIHI_PROP", "Valore limite alto alto"},
        {"COLORHIHI_PROP", "Colore limite alto alto"},
        {"DEADBAND_PROP", "Limite banda morta(%)"},
        {"DEGSWEEP_PROP", "Componi scansione gradi"},
        {"DIALCOLOR_PROP", "Componi il colore"},
        {"KNOBCOLOR_PROP", "Colore manopola"},
        {"POINTERTYPE_PROP", "Tipo di puntatore"},
        {"POINTERCOLOR_PROP", "Colore del puntatore"},

         // pushbutton-specific properties
        {"BTNLABEL_PROP","Indicatore pulsante"},
        {"BTNBACKGROUND_PROP","Sfondo del pulsante"},
        {"BTNFOREGROUND_PROP","Colore indicatore pulsante"},
        {"BTNFONT_PROP","Formato indicatore pulsante"},

        // message indicator properties
        {"VALUES_PROP","Valori"},
        {"RESETVALUES_PROP","Valori di Reset"},
        {"RESETDELAY_PROP","Ritardo (ms) reset"},
        {"MSGFOREGROUND_PROP", "Colore del messaggio"},
        {"MSGBACKGROUND_PROP", "Sfondo del messaggio"},
        {"MSGFONT_PROP", "Formato messaggio"},

        // digital indicator properties
        {"FORMAT_PROP","Formato del valore"},
        {"VALUEFOREGROUND_PROP","Colore del valore"},
        {"VALUEBACKGROUND_PROP","Sfondo del valore"},
        {"VALUEFONT_PROP","Formato del valore"},
        {"VALUEVISIBLE_PROP","Valore visibile"},
        {"UNITS_PROP","Unit\u00e0"},

        // indicator light-specific property
        {"PLCVALUE_PROP","Valore"},

	// Link name for DisplayLink
	{"LINK_PROP","Nome della schermata di collegamento"},
	   
        // extra indicator light properties
        {"OFF_WORD_PROP", "Parola off"},
        {"OFF_BACKGROUND_PROP", "Sfondo parola off"},
        {"OFF_FOREGROUND_PROP", "Colore parola off"},
        {"OFF_FONT_PROP", "Formato parola off"},
        {"ON_WORD_PROP", "Parola on"},
        {"ON_BACKGROUND_PROP", "Sfondo parola on"},
        {"ON_FOREGROUND_PROP", "Colore parola on"},
        {"ON_FONT_PROP", "Formato parola on"},
        {"FLASHING_PROP", "Intervallo (ms) flash"},
        {"SHAPE_PROP", "Forma"},
        {"INVERTED_PROP", "Ingresso invertito"},

         // motor station-specific properties
        {"VALUE_PROP","Valore"},
        {"RESETVALUE_PROP","Valore di Reset"},
        {"MININPUTVALUE_PROP","Ingresso min. (EU)"},
        {"MAXINPUTVALUE_PROP","Ingresso max. (EU)"},

        // values for format property
        {"FMT_DEC","decimale"},
        {"FMT_HEX","esa"},
        {"FMT_BIN","binario"},
        {"FMT_TIME","orario"},
        {"FMT_ASCII","ASCII"},

        // values for pointer type property
        {"NEEDLE_PTR","ago"},
        {"ARROW_PTR","punta della freccia"},
        {"HAND_PTR","lancetta"},

        // values for extra indicator light properties: shapes
        {"RECT_LIGHT","rettangolo"},
        {"RNDRECT_LIGHT","rettangolo arrotondato"},
        {"OVAL_LIGHT","ovale"},
        {"CIRCLE_LIGHT","cerchio"},

        // tab panel headings for MCC
        {"MCC_GEN_TAB","Generale"},
        {"MCC_LIGHT_TAB","Spia"},
        {"MCC_TOPPB_TAB","Pulsante superiore"},
        {"MCC_BTMPB_TAB","Pulsante inferiore"},

        // tab panel headings for Chart Controller
        {"CC_GEN_TAB","Generale"},
        {"CC_PENS1","Penne 1 - 3"},
        {"CC_PENS2","Penne 4 - 6"},

        // Extended Bean
        {"GENERICBITMAP_NAME","Generic Bitmap"},
        {"EXTVALVE_NAME","Valve"},
        {"EXTPIPE_NAME","Pipe"},
        {"EXTMOTOR_NAME","Motor"},
        {"EXTBARGRAPH_NAME","BarGraph"},
        {"STATIC_NAME","Bitmap"},
        {"TEXTDISPLAY_NAME","ASCII Text Writer"},
        {"EXTDISPLAYLINK_NAME","Graphic Link"},

	// DisplayLink Bean and Graphic Link Bean
        {"OFFBITMAP_CHOICES_PROP","Off Bitmap Choice"},
        {"ONBITMAP_CHOICES_PROP","On Bitmap Choice"},
        {"BITMAP_CHOICES_PROP","Bitmap Choice"},
        {"DEFAULTBITMAP_CHOICES_PROP","Default Bitmap Choice"},
	{"DEFAULT_WORD_PROP","Default Word"},
        {"DEFAULT_FONT_PROP","Default Word Font"},
        {"DEFAULT_FOREGROUND_PROP","Default Word Color"},
};


}
