/*
 * Describes the DIndicator bean to a builder tool. It supplies a localized display name and 16-
 * and 32-pixel icons, which are loaded on first request and then cached. Property descriptors are
 * assembled once from factory groups and cached, and method descriptors come from the factory.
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
 * BeanInfo for DIndicator, giving its display name, icons, property descriptors and method
 * descriptors.
 */
public class DIndicatorBeanInfo extends SimpleBeanInfo {
	/**
	 * Cached descriptor array, null until the first getPropertyDescriptors call fills it.
	 */
	protected PropertyDescriptor pd[];
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(DIndicator.class);

		bd.setDisplayName(BeanBoxStrings.getString("DINDICATOR_NAME"));

		return bd;
	}

	public Image getIcon(int iconType) {

		switch (iconType) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
		case java.beans.BeanInfo.ICON_MONO_16x16:
			// Mono and color requests of the same size share one image. A null load result leaves
			// the field null, so loading is tried again on the next call.
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DI16c.gif");
			}

			return icon16;

		case java.beans.BeanInfo.ICON_COLOR_32x32:
		case java.beans.BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DI32c.gif");
			}

			return icon32;

		}

		return null;

	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			Vector vpd = new Vector(32);

			// The order of these group calls fixes the order of descriptors in the returned array.
			PropertyDescriptorFactory.getBasicProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getLabelProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getDisplayProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getScalingProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getLimitProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getBorderProperties(DIndicator.class, vpd);
			PropertyDescriptorFactory.getPlcValueProperties(DIndicator.class, vpd);

			// The same array is returned on every later call, so all callers share it.
			pd = new PropertyDescriptor[vpd.size()];
			vpd.copyInto(pd);
		}

		return pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(DIndicator.class, false);
	}

}
