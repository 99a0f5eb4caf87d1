package com.prinofen.widgets;

/**
 * VIndicatorBeanInfo.java
 *
 * This is the Bean Information Class for the Vertical Indicator.
 * It provides the display name, the icons, the property descriptors
 * and the method descriptors of the VIndicator.
 */
public class VIndicatorBeanInfo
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
	 * Get the BeanDescriptor for the VIndicator.
	 * The display name is taken from the BeanBoxStrings properties file.
	 *
	 * @return the BeanDescriptor for the class.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() 
	{
		// A new BeanDescriptor is built on every call.
		java.beans.BeanDescriptor bd = 
			new java.beans.BeanDescriptor(VIndicator.class);
		bd.setDisplayName(BeanBoxStrings.getString("VINDICATOR_NAME"));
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
			// Mono and colour requests of one size return the same colour image, loaded once per
			// instance.
			case ICON_MONO_16x16:
			case ICON_COLOR_16x16:
				if(icon16 == null) 
					icon16 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VI16c.gif"); 
				return icon16;
			case ICON_MONO_32x32:
			case ICON_COLOR_32x32:
				if(icon32 == null) 
					icon32 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VI32c.gif"); 
				return icon32;
		}
		// Any other id returns null.
		return null;
	}
	
	/**
	 * Get the property descriptors for the VIndicator.
	 * 
	 * @return the property descriptors for the VIndicator.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() 
	{
		//create new PropertyDescriptors
		if (pd==null)
		{
			// Eight groups are appended in this order, ending with the PLC value properties, and
			// the array keeps that order. The Vector grows past 32 if needed.
			java.util.Vector v = new java.util.Vector(32);
			// basic properties
			PropertyDescriptorFactory.getBasicProperties(VIndicator.class,v);
			// label properties
			PropertyDescriptorFactory.getLabelProperties(VIndicator.class,v);
			// NumericScaleProperties
			PropertyDescriptorFactory.getNumericScaleProperties(VIndicator.class,v);
			// display/plc scaling
			PropertyDescriptorFactory.getScalingProperties(VIndicator.class,v);
			// BarProperties
			PropertyDescriptorFactory.getBarProperties(VIndicator.class,v);
			// limit lines Properties
			PropertyDescriptorFactory.getLimitProperties(VIndicator.class,v);
			// border properties
			PropertyDescriptorFactory.getBorderProperties(VIndicator.class,v);
			// plc value properties
			PropertyDescriptorFactory.getPlcValueProperties(VIndicator.class,v);
			
			//create new PropertyDescriptors
			pd = new java.beans.PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		// This instance returns the same cached array to all later callers.
		return pd;
	}
	/**
	 * Get the basic method descriptors for the VIndicator.
	 * 
	 * @return a MethodDescriptor array
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() 
	{
			// Passes false where the RSlider and RSelector BeanInfo classes pass true. This is not
			// cached.
			return PropertyDescriptorFactory.getBasicMethods(VIndicator.class, false);
	}
}
