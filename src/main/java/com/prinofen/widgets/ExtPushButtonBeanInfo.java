/*
 * Describes ExtPushButton to a bean builder tool through a display name from BeanBoxStrings, a
 * toolbar icon, a property list and a method list. The icons and the property array are built on
 * first use and kept in fields for later calls.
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
 * Bean metadata for ExtPushButton.
 */
public class ExtPushButtonBeanInfo
    extends SimpleBeanInfo
{

    /**
     * Stays null until the first getPropertyDescriptors call, then is returned unchanged.
     */
    protected PropertyDescriptor pd[];
    private Image icon16;
    private Image icon32;

    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor bd = new BeanDescriptor(ExtPushButton.class);
        bd.setDisplayName(BeanBoxStrings.getString("PUSHBUTTON_NAME"));
        return bd;
    }

    public Image getIcon(int iconKind)
    {
        switch(iconKind)
        {
        // The two 16x16 kinds share one field and the two 32x32 kinds share another, though all
        // four load the same file.
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            if(icon16 == null)
                icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenButton05_Off_TB.png");
            return icon16;

        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if(icon32 == null)
                icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenButton05_Off_TB.png");
            return icon32;

        default:
            return null;
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Runs on every request, before the cache check.
        ExtWidgetLoader.setTypeWidget("ExtPushButton");
        if(pd == null)
        {
            Vector prop = new Vector(32);
            PropertyDescriptorFactory.getBasicProperties(ExtPushButton.class, prop);
            // Unlike the ExtPipe list, this one has value and button groups and no PLC value
            // group. The call order here sets the order of the array.
            PropertyDescriptorFactory.getValuesProperties(ExtPushButton.class, prop);
            PropertyDescriptorFactory.getLabelProperties(ExtPushButton.class, prop);
            PropertyDescriptorFactory.getExtButtonProperties(ExtPushButton.class, prop);
            PropertyDescriptorFactory.getBorderProperties(ExtPushButton.class, prop);
            pd = new PropertyDescriptor[prop.size()];
            prop.copyInto(pd);
        }
        return pd;
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        // Passes true where ExtPipeBeanInfo passes false to the same factory method.
        return PropertyDescriptorFactory.getBasicMethods(ExtPushButton.class, true);
    }
}
