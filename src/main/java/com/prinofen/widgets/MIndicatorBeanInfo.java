/*
 * Describes the MIndicator multistate indicator bean to a JavaBeans builder: a display name looked
 * up through BeanBoxStrings, lazily cached 16 and 32 pixel icons, properties gathered from shared
 * PropertyDescriptorFactory groups, and basic method descriptors. The property array and icons are
 * built on first request and reused afterwards, while method descriptors are fetched anew on each
 * call.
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
 * BeanInfo class for the multistate indicator
 */
public class MIndicatorBeanInfo extends SimpleBeanInfo {
  /**
   * @see java.beans.BeanInfo#getBeanDescriptor()
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(MIndicator.class);
    bd.setDisplayName(BeanBoxStrings.getString("MINDICATOR_NAME"));
    
    return bd;
  }

  /**
   * Null until the first getPropertyDescriptors call; afterwards the same array instance is handed
   * to every caller, so a change to it is seen by all.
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
        // Colour and mono 16x16 requests share one image, loaded while the field is still null.
        if (icon16==null)
          icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"MI16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32==null)
          icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"MI32c.gif");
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
      // Every group call is given the same vector; the array below is sized to its final count.
      PropertyDescriptorFactory.getBasicProperties(MIndicator.class, vectorPd);
      PropertyDescriptorFactory.getMessageProperties(MIndicator.class, vectorPd);
      PropertyDescriptorFactory.getLabelProperties(MIndicator.class, vectorPd);
      PropertyDescriptorFactory.getBorderProperties(MIndicator.class, vectorPd);
      PropertyDescriptorFactory.getPlcValueProperties(MIndicator.class, vectorPd);
      pd = new PropertyDescriptor[ vectorPd.size() ];
      vectorPd.copyInto(pd);
    }
    
    return pd;
  }
  
  /**
   * @see java.beans.BeanInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors() {
    // Recomputed on each call.
    return PropertyDescriptorFactory.getBasicMethods(MIndicator.class, false);
  }
}
