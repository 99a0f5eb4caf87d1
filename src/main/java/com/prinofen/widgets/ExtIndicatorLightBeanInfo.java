/*
 * Describes ExtIndicatorLight to a JavaBeans builder tool. It gives a display name, one toolbar
 * image for both icon sizes, a property list assembled once from PropertyDescriptorFactory groups
 * and cached in pd, and method descriptors from the same factory.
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

public class ExtIndicatorLightBeanInfo extends SimpleBeanInfo {
	
	public BeanDescriptor getBeanDescriptor() {
		
		BeanDescriptor desc = new BeanDescriptor(ExtIndicatorLight.class);
		desc.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
		
		return desc;
	}
	
	public Image getIcon(int iconKind) {
		switch(iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			if(icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenLamp05_Off_TB.png");
			return icon16;

		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if(icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenLamp05_Off_TB.png");
			return icon32;
		default:
		}
		return null;
	}
	
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		ExtWidgetLoader.setTypeWidget("ExtIndicatorLight");
		if(pd == null) {
			
			// Each factory call appends its group to v in turn, so the call order fixes the
			// descriptor order. 32 is only the initial capacity.
			Vector v = new Vector(32);
			PropertyDescriptorFactory.getBasicProperties(ExtIndicatorLight.class, v);
			PropertyDescriptorFactory.getLabelProperties(ExtIndicatorLight.class, v);
			PropertyDescriptorFactory.getExtIndicatorProperties(ExtIndicatorLight.class, v);
			PropertyDescriptorFactory.getBorderProperties(ExtIndicatorLight.class, v);
			PropertyDescriptorFactory.getPlcValueProperties(ExtIndicatorLight.class, v);
			// Sized to v exactly, so copyInto fills every slot.
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
			
		}
	
		return pd;
	}
	
	/**
	 * Not cached: the factory is asked again on every call.
	 */
	public MethodDescriptor[] getMethodDescriptors(){
		return PropertyDescriptorFactory.getBasicMethods(ExtIndicatorLight.class, false);
	}
	
	protected PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;
}
