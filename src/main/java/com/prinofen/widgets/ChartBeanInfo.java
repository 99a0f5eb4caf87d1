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
 * ChartBeanInfo is the bean info support class for Chart.
 */
public class ChartBeanInfo extends SimpleBeanInfo {

    /**
     * PropertyDescriptors
     */
    protected PropertyDescriptor[] pd;

    /** 
     * Pointers to serveral versions (16x16 and 32x32) of the images for toolbox
     */
    private Image icon16, icon32;

    /**
     * getBeanDescriptor method
     *
     * @return return the bean descriptor
     */
    public BeanDescriptor getBeanDescriptor() {

        // Return the bean descriptor for this class
        BeanDescriptor beanDesc = new BeanDescriptor( Chart.class, ChartCustomizer.class );
        // The display name comes from the "CHART_NAME" resource string.
        beanDesc.setDisplayName(BeanBoxStrings.getString("CHART_NAME"));
        return beanDesc;
    }

    /**
     * getIcon method
     *
     * @param iconKind which icon to return
     * @return return the icon, or null for an unknown kind
     */
    public Image getIcon(int iconKind) {
        // The colour and mono kinds share one image per size, loaded on first request and then
        // cached. Any other kind returns null.
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            if (icon16 == null) {
                // set the icon image
                icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"CR16c.gif");
            }
            return icon16;
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null) {
                // set the icon image
                icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"CR32c.gif");
            }
            return icon32;
        }
        return null;
    }

    /**
     * getPropertyDescriptors method
     *
     * @return return the property descriptor
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Built once per instance; later calls return the same array.
        if (pd == null) {
            // Initialise the property descriptors
            Vector thePd = new Vector();
            
            // Chart exposes the common graphical object properties.
            PropertyDescriptorFactory.getGraphicalObjectProperties(Chart.class, thePd);
            pd = new PropertyDescriptor[thePd.size()];
            thePd.copyInto(pd);
        }
        // Returns the property descriptors
        return pd;
    }

    /**
     * getMethodDescriptors method
     *
     * @return return the method descriptor
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // Returns the basic method descriptors
        return PropertyDescriptorFactory.getBasicMethods(Chart.class, false);
    }
}
