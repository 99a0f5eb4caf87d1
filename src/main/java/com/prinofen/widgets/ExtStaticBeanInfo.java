/*
 * Describes ExtStatic to JavaBeans introspection. The bean descriptor carries a localized display
 * name, the icons are loaded on first request and then kept, and the property descriptor array is
 * built once and cached in pd. Each call to getPropertyDescriptors first records "ExtStatic" with
 * ExtWidgetLoader, whether or not the array is already cached.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for ExtStatic.
 * 
 */

public class ExtStaticBeanInfo extends SimpleBeanInfo {

	/**
	 * Cached descriptors. This stays null until a build succeeds, so a failed build is retried on
	 * the next call.
	 */
	protected PropertyDescriptor[] pd;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd;

		bd = new BeanDescriptor(ExtStatic.class);
		bd.setDisplayName(BeanBoxStrings.getString("STATIC_NAME"));
		return bd;
	}

	private Image icon16;
	private Image icon32;

	/***************************************************************************
	 * Return the icons associated with the bean.
	 **************************************************************************/
	public Image getIcon(int iconKind) {

		// Both colour and mono kinds of each size share one cached image. Both sizes load the same
		// toolbar file, but each size keeps its own cache field.
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenSquare" + "_TB" + ".png");

			}
			return icon16;

		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "GreenSquare" + "_TB" + ".png");

			}
			return icon32;

		// Any other icon kind gets null, which introspection reads as no icon.
		default:
			return null;
		}

	}// endgeticone

	/**
	 * Return the property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		// Runs before the cache check, so every call records the widget type, not just the first
		// one.
		ExtWidgetLoader.setTypeWidget("ExtStatic");
		if (pd == null) {

			try {

				// Each descriptor finds the get and set methods on ExtStatic by property name, and
				// throws IntrospectionException if a pair is missing. The "bitmap" pair maps to
				// getBitmap and setBitmap, which accepts the "file:path" form.
				PropertyDescriptor name = new PropertyDescriptor("name", ExtStatic.class);
				name.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));

				PropertyDescriptor background = new PropertyDescriptor("background", ExtStatic.class);
				background.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));

				PropertyDescriptor label = new PropertyDescriptor("label", ExtStatic.class);
				label.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
				PropertyDescriptor labelColor = new PropertyDescriptor("labelColor", ExtStatic.class);
				labelColor.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
				PropertyDescriptor labelFont = new PropertyDescriptor("labelFont", ExtStatic.class);
				labelFont.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
				PropertyDescriptor bitmap = new PropertyDescriptor("bitmap", ExtStatic.class);
				bitmap.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
				PropertyDescriptor borderWidth = new PropertyDescriptor("borderWidth", ExtStatic.class);
				borderWidth.setDisplayName(BeanBoxStrings.getString("BORDERWIDTH_PROP"));
				PropertyDescriptor borderColor = new PropertyDescriptor("borderColor", ExtStatic.class);
				borderColor.setDisplayName(BeanBoxStrings.getString("BORDERCOLOR_PROP"));

				// The array order here is the order the eight properties are listed in.
				pd = new PropertyDescriptor[] { name, background, label, labelColor, labelFont, bitmap, borderWidth, borderColor };
			}

			catch (IntrospectionException exception) {
				// Only the stack trace is reported. pd stays null and is returned as null.
				exception.printStackTrace();
			}

		}

		return pd;

	}

}
// end class ExtStaticBeanInfo
