/*
 * Describes the ExtDisplayLink widget to a JavaBeans builder tool. It supplies a display name
 * taken from BeanBoxStrings, a toolbar icon that is loaded lazily for each size, and five property
 * descriptors. The descriptors are built once and then cached in pd. The bitmap property is edited
 * through ExtWidgetLoader.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtDisplayLinkBeanInfo extends SimpleBeanInfo {
	
	public BeanDescriptor getBeanDescriptor() {
		
		BeanDescriptor desc = new BeanDescriptor(ExtDisplayLink.class);
		desc.setDisplayName(BeanBoxStrings.getString("EXTDISPLAYLINK_NAME"));
		
		return desc;
	}
	
	/**
	 * Both sizes load the same image file, and each is cached in its own field on first request.
	 * Any other iconKind returns null.
	 */
	public Image getIcon(int iconKind) {
		switch(iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			if(icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DL32c_TB.png");
			return icon16;

		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if(icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DL32c_TB.png");
			return icon32;
		default:
		}
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		// This runs on every call, before the cache check, so ExtWidgetLoader gets the type name
		// even when the cached array is returned.
		ExtWidgetLoader.setTypeWidget("ExtDisplayLink");
		if(pd == null) {
			try {
				PropertyDescriptor pdLabelColor = new PropertyDescriptor("foreground", ExtDisplayLink.class);
				pdLabelColor.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
				
				PropertyDescriptor pdLabelString = new PropertyDescriptor("label", ExtDisplayLink.class);
				pdLabelString.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
				
				PropertyDescriptor pdLabelFont = new PropertyDescriptor("font", ExtDisplayLink.class);
				pdLabelFont.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
				
				PropertyDescriptor pdLink = new PropertyDescriptor("link", ExtDisplayLink.class);
				pdLink.setDisplayName(BeanBoxStrings.getString("LINK_PROP"));
				
				PropertyDescriptor pdBitmap = new PropertyDescriptor("bitmap", ExtDisplayLink.class);
				pdBitmap.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
				pdBitmap.setPropertyEditorClass(ExtWidgetLoader.class);
				
				// The array order is the order returned: label, link, colour, font, bitmap.
				pd = new PropertyDescriptor[] { pdLabelString, pdLink, pdLabelColor, pdLabelFont, pdBitmap };
			} catch(IntrospectionException e) {
 				e.printStackTrace();
			}
		}
		
		return pd;
	}
	
	/**
	 * Filled by getPropertyDescriptors; it stays null until a build succeeds.
	 */
	protected PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;
}
