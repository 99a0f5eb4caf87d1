/*
 * Describes the IndicatorLight bean to a JavaBeans builder: a display name looked up through
 * BeanBoxStrings, lazily cached 16 and 32 pixel icons, a property list assembled from shared
 * PropertyDescriptorFactory groups, and method descriptors from that factory. The icons and the
 * property array are built on first request and then reused by later calls.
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

public class IndicatorLightBeanInfo extends SimpleBeanInfo {
  /**
   * @see java.beans.BeanInfo#getBeanDescriptor()
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(IndicatorLight.class);
    bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
        
    return bd;
  }

  /**
   * Cached property array; it stays null until the first getPropertyDescriptors call, after which
   * that same array instance is returned to every caller.
   */
  protected PropertyDescriptor pd[];
  
  private Image icon16;
  private Image icon32;
  
  /**
   * @see java.beans.BeanInfo#getIcon(int)
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        // Colour and mono requests of one size share a single image, loaded while the field is
        // still null.
        if (icon16==null)
          icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"IL16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32==null)
          icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"IL32c.gif");
        return icon32;
    }
    return null;
  }
  
  /**
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    if(pd == null) {
      Vector<PropertyDescriptor> vectorPd = new Vector<PropertyDescriptor>(32);
      PropertyDescriptorFactory.getBasicProperties(IndicatorLight.class, vectorPd);
      PropertyDescriptorFactory.getLabelProperties(IndicatorLight.class, vectorPd);
      PropertyDescriptorFactory.getIndicatorProperties(IndicatorLight.class, vectorPd);
      PropertyDescriptorFactory.getBorderProperties(IndicatorLight.class, vectorPd);
      PropertyDescriptorFactory.getPlcValueProperties(IndicatorLight.class, vectorPd);
      // The array is sized to the vector's final count, so it holds exactly the descriptors the
      // five factory calls left in the shared vector.
      pd = new PropertyDescriptor[ vectorPd.size() ];
      vectorPd.copyInto(pd);
    }
    return pd;
  }
  
  /**
   * @see java.beans.BeanInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors() {
    return PropertyDescriptorFactory.getBasicMethods(IndicatorLight.class, false);
  }
}
