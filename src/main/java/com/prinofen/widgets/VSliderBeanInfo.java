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
	protected PropertyDescriptor   pd[];
	private Image icon16,
				  icon32;
	
	/**
	 * Resolved on first use and then shared by all instances. Every reference below goes through
	 * the same null check.
	 */
	static Class vSliderClass;
	
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = new BeanDescriptor((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass);

		bd.setDisplayName(BeanBoxStrings.getString("VSLIDER_NAME"));

		return bd;
	}
	
	public Image getIcon(int iconType)  
	{ 					
		switch(iconType) {
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				// Colour and mono requests share one colour image, which is loaded once per
				// BeanInfo instance.
				if (icon16 == null)
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS16c.gif");
				return icon16;
									
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if (icon32 == null) 
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS32c.gif");				
				return icon32;
				
			// Any other icon type gets null, meaning no icon is offered.
			default:
				return null;
		}		
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() 
	{
		// Built once and cached, so every later call returns this same array instance.
		if (pd == null) {
			Vector v = new Vector(32);
			
			// The order of these calls sets the order of the descriptors in the array.
			PropertyDescriptorFactory.getBasicProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);			
			PropertyDescriptorFactory.getLabelProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);
			PropertyDescriptorFactory.getNumericScaleProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);
			PropertyDescriptorFactory.getScalingProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);
			PropertyDescriptorFactory.getSliderProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);
			PropertyDescriptorFactory.getBorderProperties((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, v);
									
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		return pd;
	}
	
	
	public MethodDescriptor[] getMethodDescriptors() 
	{
		return PropertyDescriptorFactory.getBasicMethods((vSliderClass==null)? (vSliderClass=classForName("com.prinofen.widgets.VSlider")) : vSliderClass, true);
	}

	static Class classForName(String className) {
		Class klass = null;
		try {
			klass = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Rethrown as an Error so that callers need not handle a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return klass;
	}	
}
