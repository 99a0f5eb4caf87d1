/*
 * Gives builder tools DirectOutput's localized name, icons, and property and method descriptors.
 * The icons and the property array are created lazily and kept in fields for later calls.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * BeanInfo for DirectOutput.
 */
public class DirectOutputBeanInfo extends SimpleBeanInfo {
	protected PropertyDescriptor pd[];
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(DirectOutput.class);

		bd.setDisplayName(BeanBoxStrings.getString("DIRECTOUT_NAME"));

		return bd;
	}

	public Image getIcon(int iconType) {

		// Mono and color variants of one size map to the same cached image; any other icon type
		// gets null.
		switch (iconType) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
		case java.beans.BeanInfo.ICON_MONO_16x16:
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DO16c.gif");
			}

			return icon16;

		case java.beans.BeanInfo.ICON_COLOR_32x32:
		case java.beans.BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DO32c.gif");
			}

			return icon32;

		}

		return null;

	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			Vector vpd = new Vector(32);

			// Unlike the DIndicator BeanInfo, this set includes the min/max input group and omits
			// the display, limit and PLC value groups. The order of the calls sets the order of
			// the descriptors.
			PropertyDescriptorFactory.getBasicProperties(DirectOutput.class, vpd);
			PropertyDescriptorFactory.getLabelProperties(DirectOutput.class, vpd);
			PropertyDescriptorFactory.getScalingProperties(DirectOutput.class, vpd);
			PropertyDescriptorFactory.getMinMaxInputProperties(DirectOutput.class, vpd);
			PropertyDescriptorFactory.getBorderProperties(DirectOutput.class, vpd);

			pd = new PropertyDescriptor[vpd.size()];
			vpd.copyInto(pd);
		}

		return pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		// Passes true here, where the DIndicator BeanInfo passes false.
		return PropertyDescriptorFactory.getBasicMethods(DirectOutput.class, true);
	}

}
