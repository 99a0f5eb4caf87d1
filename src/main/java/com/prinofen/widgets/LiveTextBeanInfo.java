package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for the ASCII text display widget
 */
public class LiveTextBeanInfo extends SimpleBeanInfo {

  /**
   * @see java.beans.BeanInfo#getBeanDescriptor()
   */
  public BeanDescriptor getBeanDescriptor() {
    // The bean class is looked up by name on first use and cached in a static field.
    BeanDescriptor bd = new BeanDescriptor(liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
    bd.setDisplayName("ASCII Text Display");
        
    return bd;
  }

  /**
   * @see java.beans.BeanInfo#getIcon(int)
   */
  public java.awt.Image getIcon(int kind) {
    // Only 32x32 icons are offered, and the image is reloaded on every call. 16x16 requests get
    // null.
    switch(kind) {
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        return GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"LTD.gif");
    }
    return null;
  }
  
  /**
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Each descriptor needs matching get/set (or is) accessors on LiveText; if one is missing,
      // an IntrospectionException is thrown.
      PropertyDescriptor name = new PropertyDescriptor("name", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      name.setDisplayName("Name");
        
      PropertyDescriptor address = new PropertyDescriptor("address", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      address.setDisplayName("Address");
      // The address is edited with AddressEditor, which is looked up by name and cached on its
      // own.
      address.setPropertyEditorClass(addressEditorClass!=null?addressEditorClass:(addressEditorClass = classForName("com.prinofen.factorycast.AddressEditor")));
      
      PropertyDescriptor maxLength = new PropertyDescriptor("maxLength", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      maxLength.setDisplayName("Max. Text Length (bytes)");
  
      PropertyDescriptor background = new PropertyDescriptor("background", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      background.setDisplayName("Background");
   
      PropertyDescriptor foreground = new PropertyDescriptor("foreground", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      foreground.setDisplayName("Text Color");
            
      PropertyDescriptor font = new PropertyDescriptor("font", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      font.setDisplayName("Text Font");
  
      PropertyDescriptor central = new PropertyDescriptor("centered", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      central.setDisplayName("Center Text");
      
      PropertyDescriptor swapBytes = new PropertyDescriptor("swapBytesEnabled", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      swapBytes.setDisplayName("Swap Bytes");
      
      PropertyDescriptor value = new PropertyDescriptor("value", liveTextClass!=null?liveTextClass:(liveTextClass = classForName("com.prinofen.widgets.LiveText")));
      value.setDisplayName("Value");

      // The properties are reported in this array order.
      PropertyDescriptor result[] = {name, address, maxLength, background, foreground, font, central, swapBytes, value};
        
      return result;
    } catch (IntrospectionException ex) {
      // Returning null from getPropertyDescriptors tells java.beans to fall back to automatic
      // introspection.
      ex.printStackTrace();
      return null;
    }
  }
  
  static private Class liveTextClass; 
  static private Class addressEditorClass;
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so it can be used inside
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
