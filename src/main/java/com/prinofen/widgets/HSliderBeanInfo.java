/*
 * Provides the introspection data for HSlider: a descriptor whose display name comes from the
 * HSLIDER_NAME string, its method list, a property array gathered from six descriptor groups, and
 * icons. The property array and the icons are produced on first request and reused afterwards,
 * while the descriptor is rebuilt on each call.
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
 * This class provides Introspection information for the HSlider bean.
 */
public class HSliderBeanInfo extends java.beans.SimpleBeanInfo {

    // property descriptor array
    protected PropertyDescriptor pd[];

    /**
     *  Constructor
     */
    public HSliderBeanInfo() {
        super();
    }

    /**
     *  Query the default methods
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // The second argument is true, as for HSelector.
        return (PropertyDescriptorFactory.getBasicMethods(HSlider.class, true));
    }

    /**
     *  Default BeanDescriptor
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(HSlider.class);
        bd.setDisplayName(BeanBoxStrings.getString("HSLIDER_NAME"));
        return (bd);
    }

    /**
     *  Add properties
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The group calls run only while pd is null, so the first call fixes the array's contents
        // and order.
        if (pd == null) {
            Vector v = new Vector(32);

            PropertyDescriptorFactory.getBasicProperties(HSlider.class, v);
            PropertyDescriptorFactory.getLabelProperties(HSlider.class, v);
            PropertyDescriptorFactory
                    .getNumericScaleProperties(HSlider.class, v);
            PropertyDescriptorFactory.getScalingProperties(HSlider.class, v);
            PropertyDescriptorFactory.getSliderProperties(HSlider.class, v);
            PropertyDescriptorFactory.getBorderProperties(HSlider.class, v);

            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }{
            // This block is separate from the if and always runs. It returns the same cached array
            // whether it was just built or was already present.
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

                // A null load leaves icon16 unset, so the next call tries again. Colour and mono
                // 16-pixel requests get the same image.
                if (icon16 == null)
                    icon16 = GdeBeanSupport.loadImage(this,
                            ExtConfig.TB_ROOT + "HS16c.gif");{
                    return (icon16);
                }
            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:

                if (icon32 == null)
                    icon32 = GdeBeanSupport.loadImage(this,
                            ExtConfig.TB_ROOT + "HS32c.gif");{
                    return (icon32);
                }
            // Unrecognised icon types yield null.
            default:
                return (null);
        }
    }
} // end of class
