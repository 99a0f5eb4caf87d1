/*
 * Builds JavaBeans property and method descriptors for the widget BeanInfo classes. Each
 * get...Properties method appends the descriptors for one group of properties to the caller's
 * Vector, so the order of calls sets the order in which properties are listed. Each group catches
 * its own IntrospectionException, so a missing accessor stops only the rest of that group and
 * keeps the descriptors already appended. getBasicMethods returns descriptors for serverChanged
 * and, when asked, for enableUserInput and disableUserInput.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;
import com.prinofen.factorycast.ServerChangeEvent;

import java.beans.Beans;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

class PropertyDescriptorFactory extends PropertyDescriptorGuiFactory {

  /**
   * Appends the graphical-object, address and background groups in that order. A failure inside
   * one group does not stop the later groups from being appended.
   */
  static void getBasicProperties(Class beanClass, Vector v) {
    getGraphicalObjectProperties(beanClass, v);
    getAddressProperties(beanClass, v);
    getBackgroundProperties(beanClass, v);
  }

  static void getGraphicalObjectProperties(Class beanClass, Vector v) {
    try {
      PropertyDescriptor propertyDescriptor;
      // The two-argument constructor looks up a getter (is or get prefix) and setName on
      // beanClass, and throws IntrospectionException if either is missing.
      propertyDescriptor =
          new PropertyDescriptor(
              "name",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("NAME_PROP"));
      v.addElement(propertyDescriptor);
      // Passing null as the write method name makes status read-only, so the bean needs only
      // getStatus. errorStatus below is read-only in the same way, through isErrorStatus.
      propertyDescriptor =
          new PropertyDescriptor(
              "status",
              beanClass,
              "getStatus",
              null);
      v.addElement(propertyDescriptor);
      propertyDescriptor =
          new PropertyDescriptor(
              "errorStatus",
              beanClass,
              "isErrorStatus",
              null);
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  static void getAddressProperties(Class beanClass, Vector v) {
    try {
      PropertyDescriptor propertyDescriptor;
      propertyDescriptor =
          new PropertyDescriptor(
              "address",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("ADDRESS_PROP"));
      // A missing class surfaces as NoClassDefFoundError. It is not an
      // IntrospectionException, so the catch below does not handle it.
      propertyDescriptor.setPropertyEditorClass(AddressEditor.class);
      // The descriptor is appended before the design-time branch. The vector holds the same
      // object, so the editor class set there still takes effect on the appended entry.
      v.addElement(propertyDescriptor);
      // At design time the numeric address editor is used instead
      if (Beans.isDesignTime()) {
        // The class is loaded by name. If it cannot be found, the stack trace is printed and
        // AddressEditor stays as the editor.
        try {
          propertyDescriptor.setPropertyEditorClass(
              Class.forName("com.prinofen.factorycast.AddressEditorNumber"));
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
      }
      propertyDescriptor =
          new PropertyDescriptor(
              "datatype",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("DATATYPE_PROP"));
      propertyDescriptor.setPropertyEditorClass(DatatypeEditor.class);
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends maxInputValue before minInputValue. If maxInputValue lacks accessors, neither of the
   * two is appended.
   */
  static void getMinMaxInputProperties(Class beanClass, Vector v) {
    try {
      PropertyDescriptor propertyDescriptor;
      propertyDescriptor =
          new PropertyDescriptor(
              "maxInputValue",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("MAXINPUTVALUE_PROP"));
      v.addElement(propertyDescriptor);
      propertyDescriptor =
          new PropertyDescriptor(
              "minInputValue",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("MININPUTVALUE_PROP"));
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  static void getScalingProperties(Class beanClass, Vector v) {
    // The EU range descriptors are appended first, outside this try block, so they stay even if
    // maxValue or minValue cannot be introspected.
    getEURangeProperties(beanClass, v);
    try {
      PropertyDescriptor propertyDescriptor;
      propertyDescriptor =
          new PropertyDescriptor(
              "maxValue",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("MAXVALUE_PROP"));
      v.addElement(propertyDescriptor);
      propertyDescriptor =
          new PropertyDescriptor(
              "minValue",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("MINVALUE_PROP"));
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  static void getPlcValueProperties(Class beanClass, Vector v) {
    try {
      PropertyDescriptor propertyDescriptor;
      propertyDescriptor =
          new PropertyDescriptor(
              "plcValue",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("PLCVALUE_PROP"));
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  static void getValuesProperties(Class beanClass, Vector v) {
    try {
      PropertyDescriptor propertyDescriptor;
      propertyDescriptor =
          new PropertyDescriptor(
              "values",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("VALUES_PROP"));
      // values and resetValues get their own editors. No editor class is set for resetDelay, so
      // the default editor lookup for its type applies.
      propertyDescriptor.setPropertyEditorClass(ValuesEditor.class);
      v.addElement(propertyDescriptor);
      propertyDescriptor =
          new PropertyDescriptor(
              "resetValues",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("RESETVALUES_PROP"));
      propertyDescriptor.setPropertyEditorClass(ResetValuesEditor.class);
      v.addElement(propertyDescriptor);
      propertyDescriptor =
          new PropertyDescriptor(
              "resetDelay",
              beanClass);
      propertyDescriptor.setDisplayName(
          BeanBoxStrings.getString("RESETDELAY_PROP"));
      v.addElement(propertyDescriptor);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns serverChanged first, then enableUserInput and disableUserInput only when
   * enableDisableUserInput is true. Each must be a public method of beanClass or one of its
   * supertypes. If any lookup fails, the trace is printed and null is returned instead of a
   * partial array.
   */
  static MethodDescriptor[] getBasicMethods(Class beanClass, boolean enableDisableUserInput ) {
    try {
      MethodDescriptor serverChanged = getServerChangeMethod(beanClass);
      if (enableDisableUserInput ) {
        // getMethod treats a null parameter-type array as an empty one, so this finds the
        // no-argument method.
        MethodDescriptor enableUserInput =
            new MethodDescriptor(
                beanClass.getMethod(
                    "enableUserInput",
                    null));
        MethodDescriptor disableUserInput =
            new MethodDescriptor(
                beanClass.getMethod(
                    "disableUserInput",
                    null));
        return new MethodDescriptor[] { serverChanged,
                                        enableUserInput,
                                        disableUserInput, };
      }
      else {
        return new MethodDescriptor[] { serverChanged, };
      }
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    return null;
  }

  private static MethodDescriptor getServerChangeMethod(Class beanClass)
      throws NoSuchMethodException {
    // One ParameterDescriptor matches the single ServerChangeEvent parameter and only gives it the
    // name event.
    ParameterDescriptor[] parameterDescriptors = { new ParameterDescriptor(), };
    Class[] args = { ServerChangeEvent.class, };
    parameterDescriptors[0].setName("event");
    return new MethodDescriptor(
        beanClass.getMethod("serverChanged", args),
        parameterDescriptors);
  }
}
