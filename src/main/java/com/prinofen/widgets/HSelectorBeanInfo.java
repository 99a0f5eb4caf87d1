/*
 * Gives the introspection data for the HSelector bean: a descriptor named from the HSELECTOR_NAME
 * string, the method list, five descriptor groups (basic, selector, label, list scale, border)
 * gathered into one array, and 16- and 32-pixel icons. The property array and the icons are
 * created on first request and kept in fields for later calls.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/** 
 * This class provides Introspection information for the HSelector bean.
 */
public class HSelectorBeanInfo extends java.beans.SimpleBeanInfo {

    // property descriptor array
    protected PropertyDescriptor pd[];

    /**
     *  Constructor
     */
    public HSelectorBeanInfo() {
        super();
    }

    /**
     *  Query the default methods
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // The second argument is true here, unlike in HIndicatorBeanInfo.
        return (PropertyDescriptorFactory.getBasicMethods(HSelector.class, true));
    }

    /**
     *  Default BeanDescriptor
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(HSelector.class);
        bd.setDisplayName(BeanBoxStrings.getString("HSELECTOR_NAME"));
        return (bd);
    }

    /**
     *  Add properties
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // pd is filled only once. Each later call returns that same array, so changes a caller
        // makes to its elements are seen by every caller.
        if (pd == null) {
            Vector v = new Vector(32);

            PropertyDescriptorFactory.getBasicProperties(HSelector.class, v);
            PropertyDescriptorFactory
                    .getSelectorProperties(HSelector.class, v);
            PropertyDescriptorFactory
                    .getLabelProperties(HSelector.class, v);
            PropertyDescriptorFactory
                    .getListScaleProperties(HSelector.class, v);
            PropertyDescriptorFactory.getBorderProperties(HSelector.class, v);

            // The Vector's starting capacity of 32 is only a hint; the array length follows
            // v.size().
            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }{
            return (pd);
        }
    }

    /**
     *  Icons
     */
    private Image icon16 = null;
    private Image icon32 = null;

    public Image getIcon(int iconType) {
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:

                // Without braces, only the assignment belongs to the if. The block below always
                // runs, so it returns the cached image, or null if loading gave none. A failed
                // load is tried again on the next call.
                if (icon16 == null)
                    icon16 = GdeBeanSupport.loadImage(this,
                            ExtConfig.TB_ROOT + "HSL16c.gif");{
                    return (icon16);
                }
            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:

                if (icon32 == null)
                    icon32 = GdeBeanSupport.loadImage(this,
                            ExtConfig.TB_ROOT + "HSL32c.gif");{
                    return (icon32);
                }
            default:
                return (null);
        }
    }
} // end of class
