package com.prinofen.widgets;

/**
 * RSliderBeanInfo.java
 *
 * This is the Bean Information Class for the Rotary Slider.
 * It provides the display name, the icons, the property descriptors
 * and the method descriptors of the RSlider.
 */
public class RSliderBeanInfo
	extends java.beans.SimpleBeanInfo
{
	/**
	 * Key Data Members.  Descriptor arrays need only be created once, not every time a
	 * method is called. The get methods should just RETURN these descriptor arrays.
	 */
	/**
	 * The property descriptor array.
	 */
	protected java.beans.PropertyDescriptor pd[];
	/**
	 * 16- and 32-pixel icons for the bean
	 */
	private java.awt.Image icon16, icon32;

	/**
	 * Get the BeanDescriptor for the RSlider.
	 * The display name is taken from the BeanBoxStrings properties file.
	 *
	 * @return the BeanDescriptor for the class.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() 
	{
		// A new BeanDescriptor is built on every call.
		java.beans.BeanDescriptor bd = 
			new java.beans.BeanDescriptor(RSlider.class);
		bd.setDisplayName(BeanBoxStrings.getString("RSLIDER_NAME"));
		return bd;
	}
	
	/**
	 * @param id -- one of the icon constants, such as ICON_MONO_16x16, defined
	 * in the java.beans.BeanInfo interface.
	 * @return the Image for the icon type requested, or null for an unknown type.
	 */
	public java.awt.Image getIcon(int id) 
	{
		switch(id) 
		{
			// Mono and colour requests of one size return the same colour image, loaded on first
			// request and kept per instance.
			case ICON_MONO_16x16:
			case ICON_COLOR_16x16:
				if(icon16 == null) 
					icon16 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RS16c.gif"); 
				return icon16;
			case ICON_MONO_32x32:
			case ICON_COLOR_32x32:
				if(icon32 == null) 
					icon32 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RS32c.gif"); 
				return icon32;
		}
		// Any other id returns null.
		return null;
	}
	
	/**
	 * Get the property descriptors for the RSlider.
	 * 
	 * @return the property descriptors for the RSlider.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() 
	{
		//create new PropertyDescriptors
		if (pd==null)
		{
			// The groups are appended in this order and the array keeps that order. The Vector
			// grows past 32 if needed.
			java.util.Vector v = new java.util.Vector(32);
			// basic properties
			PropertyDescriptorFactory.getBasicProperties(RSlider.class,v);
			// label Properties
			PropertyDescriptorFactory.getLabelProperties(RSlider.class,v);
			// NumericScaleProperties
			PropertyDescriptorFactory.getNumericScaleProperties(RSlider.class,v);
			// RotarySlider Properties
			PropertyDescriptorFactory.getRotarySliderProperties(RSlider.class,v);
			// display/plc scaling properties
			PropertyDescriptorFactory.getScalingProperties(RSlider.class,v);
			// border properties
			PropertyDescriptorFactory.getBorderProperties(RSlider.class,v);

			//create new PropertyDescriptors
			pd = new java.beans.PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		// Later calls return this same array, so changes to its elements are seen by all later
		// callers.
		return pd;
	}
	/**
	 * Get the basic method descriptors for the RSlider.
	 * 
	 * @return a MethodDescriptor array
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() 
	{
			// This is not cached; the factory is called every time.
			return PropertyDescriptorFactory.getBasicMethods(RSlider.class, true);
	}
}
