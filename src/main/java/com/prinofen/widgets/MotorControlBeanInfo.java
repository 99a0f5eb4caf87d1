/*
 * Supplies the JavaBeans introspection data for MotorControl: a descriptor naming
 * MotorControlCustomizer, a display name read from BeanBoxStrings, 16 and 32 pixel icons loaded
 * from ExtConfig.TB_ROOT, and property and method descriptors from PropertyDescriptorFactory.
 * Icons and the property array are cached in fields after their first request, so repeated calls
 * reuse them instead of reloading or rebuilding.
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
 * MotorControlBeanInfo
 */
public class MotorControlBeanInfo extends SimpleBeanInfo {
  /**
   * Stays null until getPropertyDescriptors first runs. From then on it holds the descriptors
   * returned on each call.
   */
  protected PropertyDescriptor pd[];
    
  private Image icon16;
  private Image icon32;

	/**
	 * Metodo getBeanDescriptor
	 * 
	 * @see java.beans.SimpleBeanInfo#getBeanDescriptor()
	 */
	public BeanDescriptor getBeanDescriptor() { 
		// Naming a customizer class lets builder tools offer that customizer for editing a
		// MotorControl.
		final BeanDescriptor desc=
      new BeanDescriptor(MotorControl.class, MotorControlCustomizer.class);
    
		desc.setDisplayName(
			BeanBoxStrings.getString("MOTORCONTROL_NAME"));
		
		return desc;
	}
    
	/**
	 * Metodo getIcon
	 * 
	 * @see java.beans.SimpleBeanInfo#getIcon(int)
	 */
	public Image getIcon(int type) {
		// Mono and color variants of one size share one cached image. Other icon kinds fall
		// through to null.
		switch(type) {
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				if(icon16==null) {
          icon16=GdeBeanSupport.loadImage(this,
                  							        ExtConfig.TB_ROOT+"MC16c.gif");
				}
				
				return icon16;
				
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if(icon32==null) {
          icon32=GdeBeanSupport.loadImage(this,
                                          ExtConfig.TB_ROOT+"MC32c.gif");
				}
				
				return icon32;        
		}
		
		return null;
	}

	/**
	 * Metodo getPropertyDescriptors
	 * 
	 * @see java.beans.BeanInfo#getPropertyDescriptors()
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		if(pd==null) {
			final Vector v=new Vector(32);
			final Class mc=MotorControl.class;
			
			// One factory group supplies every descriptor here, unlike MeterBeanInfo, which
			// combines several groups.
			PropertyDescriptorFactory.getGraphicalObjectProperties(mc,v);
			
			pd=new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}

		return pd;
	}

	/**
	 * Metodo getMethodDescriptors
	 * 
	 * @see java.beans.BeanInfo#getMethodDescriptors()
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		// Passes true, where MeterBeanInfo passes false for its bean class.
		return PropertyDescriptorFactory.getBasicMethods(MotorControl.class, true);
	}
}
