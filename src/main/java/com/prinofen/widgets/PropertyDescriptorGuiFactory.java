/*
 * Builds lists of java.beans PropertyDescriptor objects for widget bean classes. Each static
 * helper takes a bean class and a Vector owned by the caller, and appends descriptors for one
 * group of properties. Every descriptor gets a display name looked up through BeanBoxStrings, and
 * some also get a custom property editor class. The helpers keep no state of their own: the Vector
 * is the only thing they share, and descriptors land in it in the order the calls are made. Each
 * helper wraps its steps in one IntrospectionException handler, so a property the class lacks
 * stops that helper there, prints the trace, and keeps the entries already added.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;

import java.beans.Beans;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Package-private, with only static methods. A caller builds a bean's full property list by
 * calling several of these helpers on one Vector; getLimitProperties and getHBarProperties also
 * call other helpers themselves.
 */
class PropertyDescriptorGuiFactory
{
	/**
	 * Appends one entry for "background". The PropertyDescriptor(String, Class) constructor looks
	 * for getBackground and setBackground on cl and throws IntrospectionException if either is
	 * missing. In that case nothing is appended, the trace goes to standard error, and the caller
	 * gets no signal.
	 */
	static void getBackgroundProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("background", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}

	}

	/**
	 * Adds borderWidth, then borderColor. Both sit in one try block, so a failure on borderWidth
	 * also skips borderColor. A failure on borderColor leaves borderWidth already in v.
	 */
	static void getBorderProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("borderWidth", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BORDERWIDTH_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("borderColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BORDERCOLOR_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds label, labelColor and labelFont in that order. getGenericProperties appends the same
	 * three names. A Vector keeps duplicates, so calling both helpers on one list gives two
	 * descriptors for each of these names.
	 */
	static void getLabelProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("label", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("labelColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("labelFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}


	/**
	 * Adds maximum before minimum. Only the accessor pair of each property is described; nothing
	 * here relates the two values or checks their order.
	 */
	static void getEURangeProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("maximum", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MAXIMUM_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("minimum", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MINIMUM_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}


	/**
	 * Five scale entries. The "precision" entry takes the key SCALEPRECISION_PROP, while
	 * getDisplayProperties describes the same property name under VALUEPRECISION_PROP. The label
	 * shown for precision therefore depends on which helper built the descriptor.
	 */
	static void getNumericScaleProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("majorTics", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MAJORTICS_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("minorTics", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MINORTICS_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("scaleColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("scaleFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("precision", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALEPRECISION_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Shares scaleColor and scaleFont with getNumericScaleProperties but starts with scaleVisible.
	 * For a boolean property the descriptor constructor accepts an isScaleVisible reader in place
	 * of getScaleVisible. inputInverted and valueVisible elsewhere follow the same rule.
	 */
	static void getListScaleProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("scaleVisible", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALEVISIBLE_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("scaleColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("scaleFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds the eight limit and color entries from getMeterLimitProperties, then deadband in a
	 * separate try block. Because that helper catches its own exception, deadband is still
	 * attempted when the limit group stopped early.
	 */
	static void getLimitProperties(Class cl, java.util.Vector v)
	{
		// Runs first so the limit and color entries come before deadband in v.
		getMeterLimitProperties( cl, v);

		try {
		    PropertyDescriptor pd = new PropertyDescriptor("deadband", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEADBAND_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds four limit and color pairs, from HiHi down to LoLo, each limit directly followed by its
	 * color. Example: on a class that has limitHiHi, colorHiHi and limitHi but no setColorHi, v
	 * gains three entries and the other five are skipped.
	 */
	static void getMeterLimitProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("limitHiHi", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LIMITHIHI_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("colorHiHi", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("COLORHIHI_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("limitHi", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LIMITHI_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("colorHi", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("COLORHI_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("limitLo", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LIMITLO_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("colorLo", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("COLORLO_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("limitLoLo", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LIMITLOLO_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("colorLoLo", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("COLORLOLO_PROP"));
		    v.addElement(pd);

		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds eleven entries: word, background, foreground and font for the off state, the same four
	 * for the on state, then flashInterval, shape and inputInverted. Only shape gets a custom
	 * editor.
	 */
	static void getIndicatorProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("offWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWordBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_BACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_BACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("flashInterval", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("shape", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SHAPE_PROP"));
		    // If the editor class is absent, NoClassDefFoundError is thrown, which the
		    // IntrospectionException handler does not catch. The error then leaves this method
		    // with the earlier entries already in v and the later ones never added.
		    pd.setPropertyEditorClass(IndicatorShapeEditor.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("inputInverted", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
		    v.addElement(pd);

		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}


	/**
	 * Adds ten entries. Compared with getIndicatorProperties it has no background or shape
	 * entries. Each state lists foreground, word and font, then a bitmap chooser, followed by
	 * flashInterval and inputInverted.
	 */
	static void getExtIndicatorProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		    v.addElement(pd);

		    // The name begins in upper case. The constructor capitalizes the first letter to form
		    // accessor names, so it looks for getOffBitmap and setOffBitmap, and the descriptor
		    // keeps "OffBitmap" as its name.
		    pd = new PropertyDescriptor("OffBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		    // Both bitmap entries use the ExtWidgetLoader class as their editor.
		    pd.setPropertyEditorClass(ExtWidgetLoader.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("OnBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtWidgetLoader.class);
		    v.addElement(pd);

		   pd = new PropertyDescriptor("flashInterval", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("inputInverted", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
		    v.addElement(pd);

		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

    /**
     * Builds the same ten descriptors in the same order as getExtIndicatorProperties, with
     * ExtWidgetLoader on both bitmaps. The two lists are written out separately, so an edit to one
     * is not carried over to the other.
     */
    static void getExtValveProperties(Class cl, java.util.Vector v)
    {
        try {
            PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("offWord", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("offWordFont", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("OffBitmap", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
            pd.setPropertyEditorClass(ExtWidgetLoader.class);
            v.addElement(pd);

            pd = new PropertyDescriptor("onWordForeground", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("onWord", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("onWordFont", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("OnBitmap", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
            pd.setPropertyEditorClass(ExtWidgetLoader.class);
            v.addElement(pd);

            pd = new PropertyDescriptor("flashInterval", cl);
            pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("inputInverted", cl);
            pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
            v.addElement(pd);

        } catch (IntrospectionException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds eight entries: the off and on groups of getExtValveProperties, without flashInterval
     * and inputInverted.
     */
    static void getExtPipeProperties(Class cl, java.util.Vector v)
    {
        try {
            PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("offWord", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("offWordFont", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("OffBitmap", cl);
            pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
            pd.setPropertyEditorClass(ExtWidgetLoader.class);
            v.addElement(pd);

            pd = new PropertyDescriptor("onWordForeground", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("onWord", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("onWordFont", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("OnBitmap", cl);
            pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
            pd.setPropertyEditorClass(ExtWidgetLoader.class);
            v.addElement(pd);

        } catch (IntrospectionException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Adds a third, default state to the off and on states. Every bitmap here uses ExtMotorLoader
	 * rather than ExtWidgetLoader.
	 */
	static void getExtMotorProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("offWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("OffBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtMotorLoader.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("onWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("OnBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtMotorLoader.class);
		    v.addElement(pd);

		    // The third state follows the same order as the off and on states (foreground, word,
		    // font, bitmap), giving twelve entries in all.
		    pd = new PropertyDescriptor("defaultWordForeground", cl);
		   pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_FOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("defaultWord", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_WORD_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("defaultWordFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_FONT_PROP"));
		    v.addElement(pd);

		    // The constructor derives getDefautBitmap and setDefautBitmap from this name exactly
		    // as spelled. The bean's accessors must match that spelling, or IntrospectionException
		    // ends the method here with eleven entries in v.
		    pd = new PropertyDescriptor("DefautBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEFAULTBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtMotorLoader.class);
		    v.addElement(pd);

		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds a single "choices" entry edited by SelectorChoicesEditor. getMessageProperties and
	 * getGenericProperties describe a property of the same name with MessageChoicesEditor, so the
	 * editor depends on which helper built the list.
	 */
	static void getSelectorProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("choices", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("SELECTOR_CHOICES_PROP"));
		    pd.setPropertyEditorClass(SelectorChoicesEditor.class);
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds degSweep and knobColor. getRotarySliderProperties adds the same two with dialColor
	 * between them.
	 */
	static void getRotarySelectorProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("degSweep", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("knobColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds three entries: sweep angle, dial color, knob color.
	 */
	static void getRotarySliderProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("degSweep", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("dialColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("knobColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds four button entries. getExtButtonProperties drops buttonBackground and adds two bitmap
	 * choosers.
	 */
	static void getButtonProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("buttonLabel", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("buttonBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNBACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("buttonForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("buttonFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds five entries: three shared with getButtonProperties, then the off bitmap before the on
	 * bitmap, both edited by ExtWidgetLoader.
	 */
	static void getExtButtonProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("buttonLabel", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("buttonForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("buttonFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("OffBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtWidgetLoader.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("OnBitmap", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		    pd.setPropertyEditorClass(ExtWidgetLoader.class);
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	static void getMessageProperties(Class cl, java.util.Vector v)
	{
		// Get a property descriptor object and add it to the Vector.  Notice
		// that we handle the "throws Introspection Exception" case here.
		try {
		    // choices comes first and is the only entry in this group with a custom editor; the
		    // message colors and font follow.
		    PropertyDescriptor pd = new PropertyDescriptor("choices", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MESSAGE_CHOICES_PROP"));
		    pd.setPropertyEditorClass(MessageChoicesEditor.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("messageBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MSGBACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("messageForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MSGFOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("messageFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("MSGFONT_PROP"));
		    v.addElement(pd);

		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds six entries. format comes first and is the only one with a custom editor
	 * (FormatEditor); units comes last.
	 */
	static void getDisplayProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("format", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("FORMAT_PROP"));
		    pd.setPropertyEditorClass(FormatEditor.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("precision", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEPRECISION_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("valueBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEBACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("valueForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEFOREGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("valueFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("units", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("UNITS_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Adds four entries: degSweep, pointerType with PointerTypeEditor, pointerColor, then
	 * dialColor.
	 */
	static void getMeterProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("degSweep", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("pointerType", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
		    pd.setPropertyEditorClass(PointerTypeEditor.class);
		    v.addElement(pd);

		    pd = new PropertyDescriptor("pointerColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("dialColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}

    /**
     * Starts with a bitmap chooser. Compared with getMeterProperties it has no dialColor.
     * pointerType shares the PointerTypeEditor with that method.
     */
    static void getExtMeterProperties(Class cl, java.util.Vector v)
    {
        try {
            // The name "Bitmap" maps to getBitmap and setBitmap. Its chooser is ExtWidgetLoader,
            // the same editor the other Ext helpers use except getExtMotorProperties.
            PropertyDescriptor pd = new PropertyDescriptor("Bitmap", cl);
            pd.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
            pd.setPropertyEditorClass(ExtWidgetLoader.class);
            v.addElement(pd);

            pd = new PropertyDescriptor("degSweep", cl);
            pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
            v.addElement(pd);

            pd = new PropertyDescriptor("pointerType", cl);
            pd.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
            pd.setPropertyEditorClass(PointerTypeEditor.class);
            v.addElement(pd);

            pd = new PropertyDescriptor("pointerColor", cl);
            pd.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
            v.addElement(pd);

        } catch (IntrospectionException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Adds valueVisible and valueFont in its own try block, then the two bar color entries. When
	 * every accessor exists, v gains four entries.
	 */
	static void getHBarProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("valueVisible", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEVISIBLE_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("valueFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}

		// Sits outside the try, so the bar entries are still attempted when valueVisible or
		// valueFont failed.
		getBarProperties(cl, v);
	}


	/**
	 * Adds barBackground, then barForeground. getHBarProperties also reaches this method after its
	 * own entries.
	 */
	static void getBarProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("barBackground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BARBACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("barForeground", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BARFOREGROUND_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}

	}

	/**
	 * Adds unitIncrement, then blockIncrement, as two independent properties.
	 */
	static void getSliderProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("unitIncrement", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("UNITINCREMENT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("blockIncrement", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BLOCKINCREMENT_PROP"));
		    v.addElement(pd);
		} catch (IntrospectionException e) {
		    e.printStackTrace();
		}
	}


	/**
	 * The fullest list: name, two read-only status entries, address and datatype, then background,
	 * the three label entries and choices. That makes ten entries when every accessor exists.
	 */
	static void getGenericProperties(Class cl, java.util.Vector v)
	{
		try {
		    PropertyDescriptor pd = new PropertyDescriptor("name", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));
		    v.addElement(pd);

	    	// This four-argument constructor takes a reader name and a null writer name, so the
	    	// descriptor is read-only and cl needs no setStatus. No display name is set, so the
	    	// display name falls back to the property name "status".
	    	pd = new PropertyDescriptor("status", cl,"getStatus", null);
		    v.addElement(pd);

	    	// Same read-only form. The reader is named explicitly as isErrorStatus, so the
	    	// constructor looks up only that method; a getErrorStatus method would not satisfy it.
	    	pd = new PropertyDescriptor("errorStatus", cl,"isErrorStatus", null);
		    v.addElement(pd);

		    // address is appended with AddressEditor first, which makes that the editor used
		    // outside design time.
		    pd = new PropertyDescriptor("address", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("ADDRESS_PROP"));
		    pd.setPropertyEditorClass(AddressEditor.class);
		    v.addElement(pd);

		    // At design time, switch to the numeric address editor when it is available
		    if (Beans.isDesignTime())
		    {
            	// pd still refers to the address descriptor already placed in v. Changing its
            	// editor here updates that same entry, so no second addElement is needed.
            	try
            	{
        			// Class.forName loads this editor by name at run time, so this file compiles
        			// without a direct reference to it. On ClassNotFoundException the trace is
        			// printed and AddressEditor stays in place.
        			pd.setPropertyEditorClass(Class.forName("com.prinofen.factorycast.AddressEditorNumber"));
            	}
            	catch (ClassNotFoundException ex)
            	{
            		ex.printStackTrace();
            	}		    	
		    }

		    // datatype is edited by DatatypeEditor. Like every later entry, it is only reached
		    // when all earlier descriptors were built.
		    pd = new PropertyDescriptor("datatype", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("DATATYPE_PROP"));
		    pd.setPropertyEditorClass(DatatypeEditor.class);
		    v.addElement(pd);

		    // From here on the entries repeat the names and keys used by getBackgroundProperties
		    // and getLabelProperties.
		    pd = new PropertyDescriptor("background", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("label", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("labelColor", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("labelFont", cl);
		    pd.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
		    v.addElement(pd);

		    pd = new PropertyDescriptor("choices", cl);
		    // "choices" is labelled BITMAP_CHOICES_PROP here but is edited with
		    // MessageChoicesEditor, sharing that editor with getMessageProperties.
		    pd.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
		   pd.setPropertyEditorClass(MessageChoicesEditor.class);
			v.addElement(pd);

		} catch (IntrospectionException e) {
		    // Catches an IntrospectionException from any of the ten entries. The
		    // ClassNotFoundException from the editor lookup is handled by its own inner handler
		    // and never ends the method.
		    e.printStackTrace();
		}
	}
}
