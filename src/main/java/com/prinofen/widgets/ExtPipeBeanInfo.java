/*
 * Describes ExtPipe to a bean builder tool through four things: a display name from
 * BeanBoxStrings, a toolbar icon, its property list and its method list. The icons and the
 * property array are built on first request and kept in fields, so later calls on the same
 * instance reuse them.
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
 * Bean metadata for ExtPipe.
 */
public class ExtPipeBeanInfo
    extends SimpleBeanInfo
{

    /**
     * Stays null until the first getPropertyDescriptors call, and is returned as it is after that.
     */
    protected PropertyDescriptor pd[];
    private Image icon16;
    private Image icon32;

    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor bd = new BeanDescriptor(ExtPipe.class);
        bd.setDisplayName(BeanBoxStrings.getString("EXTPIPE_NAME"));
        return bd;
    }

    public Image getIcon(int iconKind)
    {
        switch(iconKind)
        {
        // Both 16x16 kinds share one field, and both 32x32 kinds share another. Every kind loads
        // the same file.
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            if(icon16 == null)
                icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "PIPE_L_Off_TB.png");
            return icon16;

        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if(icon32 == null)
                icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "PIPE_L_Off_TB.png");
            return icon32;

        // Any other icon kind gives null, which tells the tool that no icon is offered.
        default:
            return null;
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Runs on every call, before the cache check, so it also runs when the stored array is
        // returned.
        ExtWidgetLoader.setTypeWidget("ExtPipe");
        if(pd == null)
        {
            Vector prop = new Vector(32);
            // Groups are appended in this order, so it is also the order of descriptors in the
            // returned array.
            PropertyDescriptorFactory.getBasicProperties(ExtPipe.class, prop);
            PropertyDescriptorFactory.getLabelProperties(ExtPipe.class, prop);
            PropertyDescriptorFactory.getExtPipeProperties(ExtPipe.class, prop);
            PropertyDescriptorFactory.getBorderProperties(ExtPipe.class, prop);
            PropertyDescriptorFactory.getPlcValueProperties(ExtPipe.class, prop);
            pd = new PropertyDescriptor[prop.size()];
            prop.copyInto(pd);
        }
        return pd;
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        return PropertyDescriptorFactory.getBasicMethods(ExtPipe.class, false);
    }
}
