/*
 * Describes the PushButton bean to builder tools: a localized display name, and 16- and 32-pixel
 * icons that are loaded once and cached. It also supplies property descriptors gathered from the
 * shared factory groups and cached in pd, and method descriptors that include the user-input
 * switches.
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
 * BeanInfo class for the PushButton class.
 */
public class PushButtonBeanInfo
extends SimpleBeanInfo {

  /**
   * Built on the first getPropertyDescriptors call and then returned unchanged, so every caller
   * shares the same array.
   */
  protected PropertyDescriptor[] pd;

  private Image icon16;
  private Image icon32;

  /**
   * Constructor.
   */
  public PushButtonBeanInfo() {
  }

  /**
   * API call.
   */
  public BeanDescriptor
  getBeanDescriptor() {
    BeanDescriptor beanDescriptor;
    beanDescriptor = new BeanDescriptor(PushButton.class);
    beanDescriptor.setDisplayName(BeanBoxStrings.getString("PUSHBUTTON_NAME"));
    return beanDescriptor;
  }

  /**
   * API call.
   */
  public Image
  getIcon(int iconType) {
    // Color and mono requests of the same size share one image. Any other icon type yields null.
    switch (iconType) {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this,
              ExtConfig.TB_ROOT +
              "PB16c.gif"
          );
        return icon16;

      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this,
              ExtConfig.TB_ROOT +
              "PB32c.gif"
          );
        return icon32;
    }

    return null;
  }

  /**
   * API call.
   */
  public PropertyDescriptor[]
  getPropertyDescriptors() {
    if (pd == null) {
      // Groups are appended in this order, which becomes the order in which the properties are
      // listed.
      Vector v = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(PushButton.class, v);
      PropertyDescriptorFactory.getValuesProperties(PushButton.class, v);
      PropertyDescriptorFactory.getLabelProperties(PushButton.class, v);
      PropertyDescriptorFactory.getButtonProperties(PushButton.class, v);
      PropertyDescriptorFactory.getBorderProperties(PushButton.class, v);
      pd = new PropertyDescriptor[v.size()];
      v.copyInto(pd);
    }

    return pd;
  }

  /**
   * API call.
   */
  public MethodDescriptor[]
  getMethodDescriptors() {
    // true adds enableUserInput and disableUserInput. This array is rebuilt on every call, and it
    // is null if a method lookup fails.
    return PropertyDescriptorFactory.getBasicMethods(PushButton.class, true);
  }
}
