package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * French strings for the widgets, found by ResourceBundle.getBundle when the configured language
 * is "fr". The class name must stay the base name BeanBoxStrBundle plus "_fr" for that lookup to
 * find it. Keys absent here are looked up in the parent bundle, if one exists, before getString
 * gives up on them.
 */
public class BeanBoxStrBundle_fr extends ListResourceBundle {

    /**
     * ListResourceBundle reads this array to build its key table on the first lookup. Every call
     * hands back the same static array.
     */
    public Object[][] getContents() {
        return strings;
    }

    /**
     * Each row is a {key, value} pair. The key must be a String matching what callers pass to
     * BeanBoxStrings. Neither element may be null, or loading the bundle throws
     * NullPointerException. A key should appear once. Accented letters are written as Unicode
     * escapes, which the compiler turns into characters before parsing, so the file compiles alike
     * under any source encoding. Values with an apostrophe print as written through getString.
     * Through getFormattedString they pass through MessageFormat, where a lone quote starts quoted
     * text and is dropped: "Nom d'affichage de liaison" would come out as "Nom daffichage de
     * liaison". Such a value needs its apostrophe doubled to survive formatting.
     */
    private static final Object[][] strings = {

        //panel prompts
        {"ENTER_VALS_PROMPT","Entrez les valeurs ci-dessous (une valeur par ligne)"},
        {"ENTER_CHOICES_PROMPT", "Entrez les choix ci-dessous (un choix par ligne)"},
        {"ENTER_MESSAGES_PROMPT", "Entrez les messages ci-dessous (un message par ligne)"},

        // bean names
        {"VSLIDER_NAME", "Curseur vertical"},
        {"VSELECTOR_NAME","S\u00e9lecteur vertical"},
        {"VINDICATOR_NAME", "Indicateur vertical"},
 	{"RSLIDER_NAME", "Curseur rotatif"},
	{"RSELECTOR_NAME","S\u00e9lecteur rotatif"},
	{"PUSHBUTTON_NAME","Bouton-poussoir"},
	{"METER_NAME", "Compteur analogique"},
	{"MINDICATOR_NAME","Affichage de messages"},
	{"HSLIDER_NAME", "Curseur horizontal"},
	{"HSELECTOR_NAME","S\u00e9lecteur horizontal"},
	{"HINDICATOR_NAME","Indicateur horizontal"},
	{"DINDICATOR_NAME","Indicateur num\u00e9rique"},
	{"CHART_NAME", "Enregistreur de tendances"},
	{"DISPLAYLINK_NAME","Liaison d'affichage"},
	{"INDICATORLT_NAME", "T\u00e9moin lumineux"},
	{"MOTORCONTROL_NAME", "Station de commande du moteur"},
	{"DIRECTOUT_NAME", "Station de sortie directe"},

 	// common properties
	{"NAME_PROP","Nom"},
        {"BACKGROUND_PROP","Fond"},

        // analog-type properties
        {"MINORTICS_PROP","Divisions d'\u00e9chelle mineures"},
        {"MAJORTICS_PROP", "Divisions d'\u00e9chelle majeures"},
        {"SCALECOLOR_PROP","Couleur d'\u00e9chelle"},
        {"SCALEFONT_PROP",	 "Police d'\u00e9chelle"},
        {"LABEL_PROP","Etiquette"},
        {"LABELCOLOR_PROP","Couleur d'\u00e9tiquette"},
        {"LABELFONT_PROP","Police d'\u00e9tiquette"},
        {"BORDERWIDTH_PROP",	 "Largeur de bordure"},
        {"BORDERCOLOR_PROP","Couleur de bordure"},
        {"MINIMUM_PROP","Valeur EU minimale"},
	{"MAXIMUM_PROP","Valeur EU maximale"},
	{"MAXVALUE_PROP","Valeur maximale"},
	{"MINVALUE_PROP","Valeur minimale"},
	{"SCALEPRECISION_PROP","Pr\u00e9cision de l'\u00e9chelle"},
	{"VALUEPRECISION_PROP","Pr\u00e9cision de valeur"},
	{"BLOCKINCREMENT_PROP","Incr\u00e9ment de bloc"},
	{"UNITINCREMENT_PROP","Incr\u00e9ment d'unit\u00e9"},
	{"ADDRESS_PROP","Adresse"},
	{"UNITID_PROP","Unit ID"},
	{"STATION_PROP","Adresse Station"},
	{"ACCURACY_PROP","Pr\u00e9cision"},
	{"DATATYPE_PROP","Type de donn\u00e9es"},
	{"SCALEVISIBLE_PROP","Echelle visible"},
	{"SELECTOR_CHOICES_PROP","Choix"},
        {"BITMAP_CHOICES_PROP","Choix du Bitmap "},
	{"MESSAGE_CHOICES_PROP","Messages"},
	{"BARFOREGROUND_PROP", "Couleur de la barre"},
        {"BARBACKGROUND_PROP", "Fond de la barre"},

        // chart-specific properties
        {"CHARTFOREGROUND_PROP", "Couleur du stylo"},
        {"CHARTBACKGROUND_PROP", "Fond du graphique"},
        {"GRIDCOLOR_PROP", "Couleur de la grille"},
        {"PEN_LABEL_PROP", "Etiquette du stylo"},
        {"UPDATEINTERVAL_PROP", "Intervalle de mise \u00e0 jour (secondes)"},
        {"GRIDDIVISIONS_PROP", "Divisions de grille verticales"},
        {"TIMEDIVISIONS_PROP", "Divisions d'\u00e9chelle temporelle"},

        // extra meter properties
        {"LIMITLOLO_PROP", "Valeur de limite tr\u00e8s basse"},
        {"COLORLOLO_PROP", "Couleur de limite tr\u00e8s basse"},
        {"LIMITLO_PROP", "Valeur de limite basse"},
        {"COLORLO_PROP", "Couleur de limite basse"},
        {"LIMITHI_PROP", "Valeur de limite haute"},
        {"COLORHI_PROP", "Couleur de limite haute"},
        {"LIMITHIHI_PROP", "Valeur de limite tr\u00e8s haute"},
        {"COLORHIHI_PROP", "Couleur de limite tr\u00e8s haute"},
        {"DEADBAND_PROP", "Limite bande morte (%)"},
        {"DEGSWEEP_PROP", "Balayage des degr\u00e9s du cadran"},
        {"DIALCOLOR_PROP", "Couleur du cadran"},
        {"KNOBCOLOR_PROP", "Couleur du bouton rond"},
        {"POINTERTYPE_PROP", "Type de pointeur"},
        {"POINTERCOLOR_PROP", "Couleur du pointeur"},

         // pushbutton-specific properties
        {"BTNLABEL_PROP","Etiquette du bouton"},
        {"BTNBACKGROUND_PROP","Fond du bouton"},
        {"BTNFOREGROUND_PROP","Couleur de l'\u00e9tiquette du bouton"},
        {"BTNFONT_PROP","Police de l'\u00e9tiquette du bouton"},

        // message indicator properties
        {"VALUES_PROP","Valeurs"},
        {"RESETVALUES_PROP","RAZ des valeurs"},
        {"RESETDELAY_PROP","RAZ du d\u00e9lai (ms)"},
        {"MSGFOREGROUND_PROP", "Couleur des messages"},
        {"MSGBACKGROUND_PROP", "Fond de messages"},
        {"MSGFONT_PROP", "Police des messages"},

        // digital indicator properties
        {"FORMAT_PROP","Format des valeurs"},
        {"VALUEFOREGROUND_PROP","Couleur des valeurs"},
        {"VALUEBACKGROUND_PROP","Fond des valeurs"},
        {"VALUEFONT_PROP","Police des valeurs"},
        {"VALUEVISIBLE_PROP","Valeur visible"},
        {"UNITS_PROP","Unit\u00e9s"},

        // indicator light-specific property
        {"PLCVALUE_PROP","Valeur"},

	// Link name for DisplayLink
	{"LINK_PROP","Nom d'affichage de liaison"},
	   
        // extra indicator light properties
        {"OFF_WORD_PROP", "Mot Off"},
        {"OFF_BACKGROUND_PROP", "Fond de mot Off"},
        {"OFF_FOREGROUND_PROP", "Couleur de mot Off"},
        {"OFF_FONT_PROP", "Police de mot Off"},
        {"ON_WORD_PROP", "Mot On"},
        {"ON_BACKGROUND_PROP", "Fond de mot On"},
        {"ON_FOREGROUND_PROP", "Couleur de mot On"},
        {"ON_FONT_PROP", "Police de mot On"},
        {"FLASHING_PROP", "Intervalle flash (ms)"},
        {"SHAPE_PROP", "Forme"},
        {"INVERTED_PROP", "Entr\u00e9e invers\u00e9e"},

         // motor station-specific properties
        {"VALUE_PROP","Valeur"},
        {"RESETVALUE_PROP","RAZ de la valeur"},
        {"MININPUTVALUE_PROP","Entr\u00e9e minimale (EU)"},
        {"MAXINPUTVALUE_PROP","Entr\u00e9e maximale (EU)"},

        // values for format property
        {"FMT_DEC","d\u00e9cimal"},
        {"FMT_HEX","hexad\u00e9cimal"},
        {"FMT_BIN","binaire"},
        {"FMT_TIME","heure"},
        {"FMT_ASCII","ASCII"},

        // values for pointer type property
        {"NEEDLE_PTR","aiguille"},
        {"ARROW_PTR","t\u00eate fl\u00e9ch\u00e9e"},
        {"HAND_PTR","aiguille d'horloge"},

        // values for extra indicator light properties: shapes
        {"RECT_LIGHT","rectangle"},
        {"RNDRECT_LIGHT","rectangle arrondi"},
        {"OVAL_LIGHT","ovale"},
        {"CIRCLE_LIGHT","cercle"},

        // tab panel headings for MCC
        {"MCC_GEN_TAB","G\u00e9n\u00e9ral"},
        {"MCC_LIGHT_TAB","T\u00e9moin"},
        {"MCC_TOPPB_TAB","Bouton sup\u00e9rieur"},
        {"MCC_BTMPB_TAB","Bouton inf\u00e9rieur"},

        // tab panel headings for Chart Controller
        {"CC_GEN_TAB","G\u00e9n\u00e9ral"},
        {"CC_PENS1","Stylos 1 \u00e0 3"},
        {"CC_PENS2","Stylos 4 \u00e0 6"},
	
	// Extended Bean
        {"GENERICBITMAP_NAME","Generic Bitmap"},
        {"EXTVALVE_NAME","Valve"},
        {"EXTPIPE_NAME","Pipe"},
        {"EXTMOTOR_NAME","Motor"},
        {"EXTBARGRAPH_NAME","BarGraph"},
        {"STATIC_NAME","Bitmap"},
        {"TEXTDISPLAY_NAME","ASCII Text Writer"},

	// ExtDisplayLink Bean
        {"OFFBITMAP_CHOICES_PROP","Off Bitmap Choice"},
        {"ONBITMAP_CHOICES_PROP","On Bitmap Choice"},
        {"DEFAULTBITMAP_CHOICES_PROP","Default Bitmap Choice"},
	{"DEFAULT_WORD_PROP","Default Word"},
        {"DEFAULT_FONT_PROP","Default Word Font"},
        {"DEFAULT_FOREGROUND_PROP","Default Word Color"},
};
}
