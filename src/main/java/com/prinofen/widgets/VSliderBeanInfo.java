/*
 * Supplies JavaBeans introspection data for VSlider: a display name looked up through
 * BeanBoxStrings, 16- and 32-pixel icons, property descriptors from PropertyDescriptorFactory
 * groups, and the factory's basic method descriptors. Icons and the property array are kept in
 * fields once built and reused on later calls.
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
 Bean-specific information for VSlider. This class should <i>not</i> be called directly.
*/
public class VSliderBeanInfo extends SimpleBeanInfo 
{
	/**
	 * Filled on the first getPropertyDescriptors call and returned as is afterwards.
	 */
	protected PropertyDescriptor   pd[];
	private Image icon16,
				  icon32;
	
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = new BeanDescriptor(VSlider.class);

		bd.setDisplayName(BeanBoxStrings.getString("VSLIDER_NAME"));

		return bd;
	}
	
	public Image getIcon(int iconType)  
	{ 					
		// Color and mono requests of the same size share one image; any other icon type returns
		// null.
		switch(iconType) {
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				if (icon16 == null)
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS16c.gif");
				return icon16;
									
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if (icon32 == null) 
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS32c.gif");				
				return icon32;
				
			default:
				return null;
		}		
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() 
	{
		if (pd == null) {
			// Groups are appended as basic, label, numeric scale, scaling, slider, border, and the
			// array keeps that order.
			Vector v = new Vector(32);
			
			PropertyDescriptorFactory.getBasicProperties(VSlider.class, v);			
			PropertyDescriptorFactory.getLabelProperties(VSlider.class, v);
			PropertyDescriptorFactory.getNumericScaleProperties(VSlider.class, v);
			PropertyDescriptorFactory.getScalingProperties(VSlider.class, v);
			PropertyDescriptorFactory.getSliderProperties(VSlider.class, v);
			PropertyDescriptorFactory.getBorderProperties(VSlider.class, v);
									
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		return pd;
	}
	
	
	public MethodDescriptor[] getMethodDescriptors() 
	{
		return PropertyDescriptorFactory.getBasicMethods(VSlider.class, true);
	}
}
