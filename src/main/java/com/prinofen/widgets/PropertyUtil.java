/*
 * Helpers for BeanInfo classes that build one localized property descriptor or splice one into an
 * existing descriptor array. propDesc and propDesc_acc create the descriptor and return null if
 * introspection fails. insertProperty, insertProperty_acc and replaceProperty place that result,
 * null included, at the given index.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Miscellaneous BeanInfo property methods.
 */
public class PropertyUtil {

  /**
   * Looks up the display name by key and attaches AddressEditor only when the property is named
   * address.
   */
  public static PropertyDescriptor
  propDesc(Class beanClass,
           String propName,
           String key) {
    PropertyDescriptor prop = null;
    try {
      prop = new PropertyDescriptor(
          propName, beanClass);
      prop.setDisplayName(
          BeanBoxStrings.getString(key));
      if (propName.equals("address")) {
        prop.setPropertyEditorClass(AddressEditor.class);
      }
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return prop;
  }

  /**
   * Works like propDesc but sets the given editor class for any property name, with no special
   * case for address.
   */
  public static PropertyDescriptor
  propDesc_acc(Class beanClass,
               String propName,
               String key,
               Class propertyEditorClass) {
    PropertyDescriptor prop = null;
    try {
      prop = new PropertyDescriptor(
          propName, beanClass);
      prop.setDisplayName(
          BeanBoxStrings.getString(key));
      prop.setPropertyEditorClass(propertyEditorClass);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return prop;
  }

  public static PropertyDescriptor[]
  insertProperty(Class beanClass,
                 String propName,
                 String key,
                 int startIndex,
                 PropertyDescriptor[] pd) {
    // Copies pd[0..startIndex), then copies pd[startIndex..) shifted up by one. For length 3 and
    // startIndex 1 the result is pd[0], new, pd[1], pd[2]. startIndex must be from 0 to pd.length,
    // otherwise arraycopy throws IndexOutOfBoundsException.
    PropertyDescriptor[] tmp = new PropertyDescriptor[pd.length + 1];
    PropertyDescriptor newPd = propDesc(beanClass, propName, key);
    System.arraycopy(pd, 0, tmp, 0, startIndex);
    tmp[startIndex] = newPd;
    System.arraycopy(pd, startIndex,
                     tmp, startIndex + 1,
                     pd.length - startIndex);
    return tmp;
  }

  public static PropertyDescriptor[]
  insertProperty_acc(Class beanClass,
                     String propName,
                     String key,
                     Class propertyEditorClass,
                     int startIndex,
                     PropertyDescriptor[] pd) {
    PropertyDescriptor[] tmp = new PropertyDescriptor[pd.length + 1];
    PropertyDescriptor newPd =
        propDesc_acc(beanClass, propName, key, propertyEditorClass);
    System.arraycopy(pd, 0, tmp, 0, startIndex);
    tmp[startIndex] = newPd;
    System.arraycopy(pd, startIndex,
                     tmp, startIndex + 1,
                     pd.length - startIndex);
    return tmp;
  }

  public static void
  replaceProperty(Class beanClass,
                  String propName,
                  String key,
                  int index,
                  PropertyDescriptor[] pd) {
    // Overwrites the caller's array in place rather than returning a copy. index must lie within
    // pd.
    pd[index] = propDesc(beanClass, propName, key);
  }
}
