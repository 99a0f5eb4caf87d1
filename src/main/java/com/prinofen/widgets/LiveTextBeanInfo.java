/*
 * Describes the LiveText ASCII text widget to a JavaBeans builder: a fixed display name, a 32
 * pixel icon and nine explicitly listed properties with readable names. Nothing is cached, so the
 * icon is loaded and every descriptor rebuilt on each call.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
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
    BeanDescriptor bd = new BeanDescriptor(LiveText.class);
    bd.setDisplayName("ASCII Text Display");
        
    return bd;
  }

  /**
   * @see java.beans.BeanInfo#getIcon(int)
   */
  public java.awt.Image getIcon(int kind) {
    // Only the 32x32 kinds, colour or mono, get an image, loaded anew on each call; 16x16 and any
    // other kind return null.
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
      // Each PropertyDescriptor(name, class) looks up the bean's accessor pair by capitalized
      // name, e.g. "centered" resolves to isCentered/setCentered and "name" to the getName/setName
      // that LiveText inherits from Component; a missing accessor throws IntrospectionException.
      PropertyDescriptor name = new PropertyDescriptor("name", LiveText.class);
      name.setDisplayName("Name");
        
      PropertyDescriptor address = new PropertyDescriptor("address", LiveText.class);
      address.setDisplayName("Address");
      // The address is edited with AddressEditor.
      address.setPropertyEditorClass(AddressEditor.class);
      
      PropertyDescriptor maxLength = new PropertyDescriptor("maxLength", LiveText.class);
      maxLength.setDisplayName("Max. Text Length (bytes)");
  
      PropertyDescriptor background = new PropertyDescriptor("background", LiveText.class);
      background.setDisplayName("Background");
   
      PropertyDescriptor foreground = new PropertyDescriptor("foreground", LiveText.class);
      foreground.setDisplayName("Text Color");
            
      PropertyDescriptor font = new PropertyDescriptor("font", LiveText.class);
      font.setDisplayName("Text Font");
  
      PropertyDescriptor centered = new PropertyDescriptor("centered", LiveText.class);
      centered.setDisplayName("Center Text");
      
      PropertyDescriptor swapBytes = new PropertyDescriptor("swapBytesEnabled", LiveText.class);
      swapBytes.setDisplayName("Swap Bytes");
      
      PropertyDescriptor value = new PropertyDescriptor("value", LiveText.class);
      value.setDisplayName("Value");

      PropertyDescriptor result[] = {name, address, maxLength, background, foreground, font, centered, swapBytes, value};
        
      return result;
    } catch (IntrospectionException ex) {
      ex.printStackTrace();
      // Returning null tells the Introspector to fall back to reflecting over LiveText's methods,
      // so one failing descriptor loses all these display names and the AddressEditor binding.
      return null;
    }
  }

}
