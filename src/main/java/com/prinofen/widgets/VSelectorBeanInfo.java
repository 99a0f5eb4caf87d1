/*
 * Supplies JavaBeans introspection data for VSelector: a display name looked up through
 * BeanBoxStrings, 16- and 32-pixel icons, property descriptors gathered from several
 * PropertyDescriptorFactory groups, and the factory's basic method descriptors. Icons and the
 * property array are kept in fields once built and reused on later calls.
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
 Bean-specific information for VSelector. This class should <i>not</i> be called directly.
*/
public class VSelectorBeanInfo extends SimpleBeanInfo 
{
	/**
	 * Filled on the first getPropertyDescriptors call and returned as is afterwards.
	 */
	protected PropertyDescriptor   pd[];
	private Image icon16,
				  icon32;
	
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = new BeanDescriptor(VSelector.class);

		bd.setDisplayName(BeanBoxStrings.getString("VSELECTOR_NAME"));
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
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VSL16c.gif");
				return icon16;
									
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if (icon32 == null) 
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VSL32c.gif");				
				return icon32;
				
			default:
				return null;
		}		
	}
	
	//=== Properties ========================================
	
	public PropertyDescriptor[] getPropertyDescriptors() 
	{
		if (pd == null) {
			// Groups are appended in this order (basic, selector, label, list scale, border), and
			// the array keeps that order.
			Vector v = new Vector(32);
			
			PropertyDescriptorFactory.getBasicProperties(VSelector.class, v);
			PropertyDescriptorFactory.getSelectorProperties(VSelector.class, v);
			PropertyDescriptorFactory.getLabelProperties(VSelector.class, v);
			PropertyDescriptorFactory.getListScaleProperties(VSelector.class, v);
			PropertyDescriptorFactory.getBorderProperties(VSelector.class, v);
									
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		return pd;
	}
	//=== Methods ===========================================
	public MethodDescriptor[] getMethodDescriptors() 
	{
		return PropertyDescriptorFactory.getBasicMethods(VSelector.class, true);
	}	
}
