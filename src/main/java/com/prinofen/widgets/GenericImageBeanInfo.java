/*
 * Supplies JavaBeans metadata for GenericImage: its display name, toolbar icon, property
 * descriptors and method descriptors. The icons and the property array are built on first request
 * and kept in fields, so later calls return the same objects. Properties come from three factory
 * groups, generic, border and PLC value, gathered into one Vector.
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
 * Bean Information of GenericImage
 */
public class GenericImageBeanInfo extends SimpleBeanInfo
{
    /** Property Descriptor */
	protected PropertyDescriptor[] pd;
	
	/** Image 16*16 */
	private Image icon16;
	
	/** Image 32*32 */
	private Image icon32;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.BeanInfo#getBeanDescriptor()
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor desc = new BeanDescriptor(GenericImage.class);
		desc.setDisplayName( BeanBoxStrings.getString( "GENERICBITMAP_NAME" ) );
		return desc;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.BeanInfo#getIcon(int)
	 */
	public Image getIcon( int type )
	{
		switch( type )
		{
			// Both 16x16 kinds share one cached image, and both 32x32 kinds load the same file
			// into a second cache.
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				if( icon16 == null )
				{
					icon16 = GdeBeanSupport.loadImage(
									this,
									ExtConfig.TB_ROOT
											+ "Bitmap_TB.png" );
				}
				return icon16;
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				if( icon32 == null )
				{
					icon32 = GdeBeanSupport.loadImage(
									this,
									ExtConfig.TB_ROOT
											+ "Bitmap_TB.png" );
				}
				return icon32;
		}
		// Any other icon type gets null, which BeanInfo defines as no icon available.
		return null;
	}

	/**
	 * Add all properties of a Generic Image component in the property
	 * descriptor.
	 * 
	 * @return the propertyDescriptors array.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Built only once; the order of the factory calls sets the order of descriptors in the
		// array.
		if( pd == null )
		{
			Vector v = new Vector( 32 );
			PropertyDescriptorFactory
					.getGenericProperties( GenericImage.class, v );
			PropertyDescriptorFactory
					.getBorderProperties( GenericImage.class, v );
			PropertyDescriptorFactory
					.getPlcValueProperties( GenericImage.class, v );
			pd = new PropertyDescriptor[v.size()];
			v.copyInto( pd );
		}
		return pd;
	}

	/* (non-Javadoc)
	 * @see java.beans.BeanInfo#getMethodDescriptors()
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		// Not cached, so each call asks the factory again.
		return PropertyDescriptorFactory
				.getBasicMethods(GenericImage.class, false );
	}
}
