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
 * BeanInfo for IndicatorLight. The property array and icons are built on first request and then
 * reused by this instance.
 */
public class IndicatorLightBeanInfo extends SimpleBeanInfo {
  /**
   * @see java.beans.BeanInfo#getBeanDescriptor()
   */
  public BeanDescriptor getBeanDescriptor() {
    // The bean class is looked up by name once and kept in a static field shared by all methods
    // here.
    BeanDescriptor bd = new BeanDescriptor(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")));
    bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
        
    return bd;
  }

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
        // Colour and mono requests share one image, loaded on first use.
        if (icon16==null)
          icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"IL16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32==null)
          icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"IL32c.gif");
        return icon32;
    }
    // Any other icon kind gets null, meaning no icon.
    return null;
  }
  
  /**
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Built only once. Each factory call adds its group of descriptors to the same vector. The
    // cached array itself is returned, so a caller that changes it changes later results.
    if(pd == null) {
      Vector<PropertyDescriptor> vectorPd = new Vector<PropertyDescriptor>(32);
      PropertyDescriptorFactory.getBasicProperties(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), vectorPd);
      PropertyDescriptorFactory.getLabelProperties(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), vectorPd);
      PropertyDescriptorFactory.getIndicatorProperties(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), vectorPd);
      PropertyDescriptorFactory.getBorderProperties(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), vectorPd);
      PropertyDescriptorFactory.getPlcValueProperties(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), vectorPd);
      pd = new PropertyDescriptor[ vectorPd.size() ];
      vectorPd.copyInto(pd);
    }
    return pd;
  }
  
  /**
   * @see java.beans.BeanInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors() {
    return PropertyDescriptorFactory.getBasicMethods(indicatorLightClass!=null ? indicatorLightClass : (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")), false);
  }
  
  static private  Class indicatorLightClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so the lookup can sit inside
   * plain expressions.
   */
  static Class classForName(String className) {
    try {
       return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
