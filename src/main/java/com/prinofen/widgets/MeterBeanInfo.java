/*
 * Supplies the JavaBeans introspection data for Meter: a display name read from BeanBoxStrings, 16
 * and 32 pixel icons loaded from ExtConfig.TB_ROOT, property descriptors gathered from
 * PropertyDescriptorFactory groups, and method descriptors. Icons and the property array are
 * loaded or built on first request and kept in fields, so later calls return the same objects.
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
 * MeterBeanInfo.
 */
public class MeterBeanInfo extends SimpleBeanInfo {
    /**
     * Stays null until the first getPropertyDescriptors call fills it. After that, the same array
     * is returned on each call.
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
		final BeanDescriptor 
			desc=new BeanDescriptor(Meter.class);
	
		desc.setDisplayName(
			BeanBoxStrings.getString("METER_NAME"));
						
		return desc;
	}
    
	/**
	 * Metodo getIcon
	 * 
	 * @see java.beans.SimpleBeanInfo#getIcon(int)
	 */
	public Image getIcon(int type) {
		// Mono and color requests of one size share a single image. Any other type falls through
		// to null, meaning no icon of that kind.
		switch(type) {
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				if(icon16==null) {
					icon16=GdeBeanSupport.loadImage(this,
										ExtConfig.TB_ROOT+"AM16c.gif");
				}
				
				return icon16;
				
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if(icon32==null) {
					icon32=GdeBeanSupport.loadImage(this,
										ExtConfig.TB_ROOT+"AM32c.gif");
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
			// Each factory call adds descriptors to v in this order, and copyInto keeps that order
			// in the resulting array.
			final Vector v=new Vector(32);
			final Class mc=Meter.class;
			
			PropertyDescriptorFactory.getBasicProperties(mc,v);
			PropertyDescriptorFactory.getLabelProperties(mc,v);
			PropertyDescriptorFactory.getNumericScaleProperties(mc,v);
			PropertyDescriptorFactory.getScalingProperties(mc,v);
			PropertyDescriptorFactory.getMeterProperties(mc,v);
			PropertyDescriptorFactory.getMeterLimitProperties(mc,v);
			PropertyDescriptorFactory.getBorderProperties(mc, v);
			PropertyDescriptorFactory.getPlcValueProperties(mc, v);
			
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
		// The flag is false here, while MotorControlBeanInfo passes true.
		return PropertyDescriptorFactory.getBasicMethods(Meter.class, false);
	}
}
