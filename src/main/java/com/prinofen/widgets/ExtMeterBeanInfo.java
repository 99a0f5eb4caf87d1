/*
 * Describes the ExtMeter widget to a bean builder tool. Icons are loaded lazily, property
 * descriptors are assembled once from shared factory groups and then cached, and method
 * descriptors come straight from the same factory.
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

public class ExtMeterBeanInfo extends SimpleBeanInfo {
    
    /**
     * Stays null until the first getPropertyDescriptors call, then holds the cached array for
     * every later call.
     */
    protected PropertyDescriptor[] pd = null;
    private Image icon16 = null;
    private Image icon32 = null;
    
    
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(ExtMeter.class);
        bd.setDisplayName(BeanBoxStrings.getString("METER_NAME")); 
        return bd;
    }
    
    public Image getIcon(int iconType) {
        switch(iconType) {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                // Both sizes load the same image file, but each size caches its own copy the first
                // time it is asked for.
                if (icon16 == null)
                    icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Vumeter_TB.png");
                return icon16;
            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                if (icon32 == null)
                    icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Vumeter_TB.png");
                return icon32;
            default:
                return null;
        }
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {

            // Runs on every call, including those that return the cached array.
            ExtWidgetLoader.setTypeWidget("ExtMeter");

            if (pd == null) {
                
                // The order of the calls below fixes the order of the properties: basic, label,
                // scaling, meter-specific, border, then PLC value.
                Vector propVec = new Vector(32);
                PropertyDescriptorFactory.getBasicProperties(ExtMeter.class, propVec);
                PropertyDescriptorFactory.getLabelProperties(ExtMeter.class, propVec);
                PropertyDescriptorFactory.getScalingProperties(ExtMeter.class, propVec);
            	PropertyDescriptorFactory.getExtMeterProperties(ExtMeter.class, propVec);
                PropertyDescriptorFactory.getBorderProperties(ExtMeter.class, propVec);
                PropertyDescriptorFactory.getPlcValueProperties(ExtMeter.class, propVec);

                // Sizing the array from the vector leaves no empty slots.
                pd = new PropertyDescriptor[propVec.size()];
                propVec.copyInto(pd);
            }

            return pd;
            }

    public MethodDescriptor[] getMethodDescriptors() {
             // Built anew by the factory on each call; unlike the properties, nothing is cached.
             return PropertyDescriptorFactory.getBasicMethods(ExtMeter.class, false);
            }
    }
