/*
 * Describes ExtMotor to a bean builder. It supplies a localized display name, a toolbar icon, and
 * property and method descriptor lists built by PropertyDescriptorFactory. Icons and the property
 * array are built on first request and cached in fields.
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
 * BeanInfo descriptor for the Motor widget.
 *
 */
public class ExtMotorBeanInfo extends SimpleBeanInfo {

    protected PropertyDescriptor[] pd;
    private Image icon16;
    private Image icon32;

    public BeanDescriptor getBeanDescriptor() {

        BeanDescriptor	bd	= new BeanDescriptor (ExtMotor.class);
        bd.setDisplayName (BeanBoxStrings.getString("EXTMOTOR_NAME"));

        return bd;

    }

    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_MONO_16x16:
            case BeanInfo.ICON_COLOR_16x16:
                // Requests for 16- and 32-pixel icons load the same image, each cached in its own
                // field; any other kind gets null.
                if (icon16 == null)
                    icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Motor_Off_TB.png");
                return icon16;

            case BeanInfo.ICON_MONO_32x32:
            case BeanInfo.ICON_COLOR_32x32:
                if (icon32 == null)
                    icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Motor_Off_TB.png");
                return icon32;

            default:
                return null;
        }
    }

    public PropertyDescriptor [] getPropertyDescriptors() {
        // Runs on every call, before the cache check, so the widget type is set even when pd is
        // reused.
        ExtWidgetLoader.setTypeWidget("ExtMotor");
        if ( pd==null ){
            Vector pdVector = new Vector(32);

            // The order of these calls sets the order of the descriptors in the returned array.
            PropertyDescriptorFactory.getBasicProperties(ExtMotor.class, pdVector);
            PropertyDescriptorFactory.getLabelProperties(ExtMotor.class, pdVector);
            PropertyDescriptorFactory.getExtMotorProperties(ExtMotor.class, pdVector);
            PropertyDescriptorFactory.getBorderProperties(ExtMotor.class, pdVector);
            PropertyDescriptorFactory.getPlcValueProperties(ExtMotor.class, pdVector);

            pd = new PropertyDescriptor[pdVector.size()];
            // Cached in pd, so later calls return this same array.
            pdVector.copyInto(pd);
        }
        return pd;
    }

    public MethodDescriptor [] getMethodDescriptors() {

        return PropertyDescriptorFactory.getBasicMethods(ExtMotor.class, false);

    }
}
