/*
 * Describes ExtValve to JavaBeans introspection. It gives a localized display name, loads the
 * toolbar icons once per size, and builds the property list once from shared
 * PropertyDescriptorFactory groups. Method descriptors come from the factory on every call.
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
 * BeanInfo class for ExtValve.
 *
 */

public class ExtValveBeanInfo extends SimpleBeanInfo
{

	protected PropertyDescriptor[] pd;

	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd;

		bd = new BeanDescriptor(ExtValve.class);
		bd.setDisplayName(BeanBoxStrings.getString("EXTVALVE_NAME"));
		return bd;
	}

	private Image icon16;
	private Image icon32;


	/***************************************************************************
	 *	Return the icons associated with the bean.
	 **************************************************************************/
	public Image getIcon(int iconKind)
	{

		// Colour and mono kinds of each size share one cached image, and both sizes load the same
		// file.
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				if (icon16 == null)
				{
					icon16 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT + "VAN_HB1_Off" + "_TB" +".png");
					
				}
				return icon16;

			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if (icon32 == null)
				{
					icon32 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT + "VAN_HB1_Off" + "_TB" + ".png");
					
				}
				return icon32;

			default:
				return null;
		}

	} // end get icon

	/**
	 * Return the property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Recorded on every call, including calls that only return the cached array.
		ExtWidgetLoader.setTypeWidget("ExtValve");
		if (pd == null)
		{
			// Each factory call below gets the same vector. The array is sized only after all five
			// calls, so it holds whatever they added. The initial capacity of 32 is only a
			// starting size.
			Vector v = new Vector(32);

			PropertyDescriptorFactory.getBasicProperties(ExtValve.class,v);
			PropertyDescriptorFactory.getLabelProperties(ExtValve.class,v);
			PropertyDescriptorFactory.getExtValveProperties(ExtValve.class,v);
			PropertyDescriptorFactory.getBorderProperties(ExtValve.class,v);
			PropertyDescriptorFactory.getPlcValueProperties(ExtValve.class,v);
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);

		}

		return pd;

	}

	/**
	* Return the method descriptors
	*/
	public MethodDescriptor[] getMethodDescriptors()
	{
		// Not cached: a new descriptor array is fetched on each call.
		return PropertyDescriptorFactory.getBasicMethods(ExtValve.class,false);

	}


} // end class ExtValveBeanInfo
