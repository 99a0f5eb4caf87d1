/*
 * Describes ExtDisplayLink for builder tools with a localized name, lazily cached icons and four
 * hand-built property descriptors, each given a localized display name.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * There is no getMethodDescriptors override, so SimpleBeanInfo's default of null applies.
 */
public class DisplayLinkBeanInfo extends SimpleBeanInfo {
	protected PropertyDescriptor pd[];
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(ExtDisplayLink.class);

		bd.setDisplayName(BeanBoxStrings.getString("DISPLAYLINK_NAME"));

		return bd;
	}

	public Image getIcon(int iconType) {

		switch (iconType) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
		case java.beans.BeanInfo.ICON_MONO_16x16:
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this,
						ExtConfig.TB_ROOT + "DL16c.gif");
			}

			return icon16;

		case java.beans.BeanInfo.ICON_COLOR_32x32:
		case java.beans.BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this,
						ExtConfig.TB_ROOT + "DL32c.gif");
			}

			return icon32;

		}

		return null;

	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			try {
				PropertyDescriptor pd0, pd1, pd2, pd3;

				// The two-argument constructor needs matching getter and setter methods on
				// ExtDisplayLink; without them it throws IntrospectionException.
				pd0 = new PropertyDescriptor("foreground", ExtDisplayLink.class);

				pd0.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));

				pd1 = new PropertyDescriptor("label", ExtDisplayLink.class);

				pd1.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));

				pd2 = new PropertyDescriptor("font", ExtDisplayLink.class);

				pd2.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));

				pd3 = new PropertyDescriptor("link", ExtDisplayLink.class);

				pd3.setDisplayName(BeanBoxStrings.getString("LINK_PROP"));

				// The array order (label, link, foreground, font) differs from the creation order,
				// and it is the order tools receive.
				pd = new PropertyDescriptor[] { pd1, pd3, pd0, pd2 };
			} catch (IntrospectionException ex) {
				// On failure pd stays null, so null is returned and the build is tried again on
				// the next call.
				ex.printStackTrace();
			}
		}

		return pd;
	}

}
