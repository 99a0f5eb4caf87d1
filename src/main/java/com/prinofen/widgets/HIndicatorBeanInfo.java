/*
 * Supplies bean-introspection data for HIndicator: a descriptor with a localized display name, the
 * method list, a property array built from eight descriptor groups, and icons. The property array
 * and the two icons are cached in fields on first request. The descriptor and the method list are
 * fetched again on each call.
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
 * This class fills in gaps in the Introspection.
 */

public class HIndicatorBeanInfo extends java.beans.SimpleBeanInfo{
    // property descriptor array
    protected PropertyDescriptor pd[];

    /**
     * Constructor
     */
    public HIndicatorBeanInfo() {
        super();
    }

    /**
     * Query the default methods
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // The second argument is false here, while the selector and slider BeanInfos pass true.
        return(PropertyDescriptorFactory.getBasicMethods(HIndicator.class, false));
    }

    /**
     * Default BeanDescriptor
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(HIndicator.class);
        bd.setDisplayName(BeanBoxStrings.getString("HINDICATOR_NAME"));
        return(bd);
    }

    /**
     * Add properties
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The array is built only on the first call. Later calls return the same array instance,
        // so a caller that alters an element alters it for every caller.
        if (pd == null) {
            Vector v = new Vector(32);

            PropertyDescriptorFactory.getBasicProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getLabelProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getNumericScaleProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getScalingProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getHBarProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getLimitProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getBorderProperties(HIndicator.class, v);
            PropertyDescriptorFactory.getPlcValueProperties(HIndicator.class, v);

            // Sizing from v.size() makes the array hold exactly the descriptors the group calls
            // added, in the order of those calls.
            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }{
            // This brace block is not an else. It runs on every call and returns either the newly
            // built array or the cached one.
            return(pd);
        }
    }

    /**
     * Icons
     */
    private Image icon16 = null;
    private Image icon32 = null;

    public Image getIcon(int iconType) {
        switch(iconType){
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:

            // If loading yields null, icon16 stays null and the load is tried again on the next
            // call. Colour and mono 16-pixel requests share this one image.
            if (icon16 == null) {
                icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HI16c.gif");
            }{
                return(icon16);
            }
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:

            if (icon32 == null) {
                icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HI32c.gif");
            }{
                return(icon32);
            }
        default:
            return(null);
        }
    }
}
