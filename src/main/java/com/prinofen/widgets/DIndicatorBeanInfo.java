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
 * descriptors. The class object is looked up by name on first use and kept in a static field
 * shared by all instances.
 */
public class DIndicatorBeanInfo extends SimpleBeanInfo {
	protected PropertyDescriptor pd[];
	private Image icon16;
	private Image icon32;

	static Class dIndicatorClass;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(
				dIndicatorClass == null ? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator"))
						: dIndicatorClass);

		bd.setDisplayName(BeanBoxStrings.getString("DINDICATOR_NAME"));

		return bd;
	}

	/**
	 * Mono and color requests of one size share one image, loaded on first request and kept for
	 * this instance. Any other icon type returns null.
	 */
	public Image getIcon(int iconType) {

		switch (iconType) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
		case java.beans.BeanInfo.ICON_MONO_16x16:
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
		// Built once and cached in pd. The order of the factory calls below is the order of the
		// descriptors returned.
		if (pd == null) {
			Vector vpd = new Vector(32);

			PropertyDescriptorFactory.getBasicProperties(dIndicatorClass == null
					? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator")) : dIndicatorClass,
					vpd);
			PropertyDescriptorFactory.getLabelProperties(dIndicatorClass == null
					? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator")) : dIndicatorClass,
					vpd);
			PropertyDescriptorFactory.getDisplayProperties(
					dIndicatorClass == null ? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator"))
							: dIndicatorClass,
					vpd);
			PropertyDescriptorFactory.getScalingProperties(
					dIndicatorClass == null ? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator"))
							: dIndicatorClass,
					vpd);
			PropertyDescriptorFactory.getLimitProperties(dIndicatorClass == null
					? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator")) : dIndicatorClass, vpd);
			PropertyDescriptorFactory.getBorderProperties(dIndicatorClass == null
					? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator")) : dIndicatorClass, vpd);
			PropertyDescriptorFactory.getPlcValueProperties(dIndicatorClass == null
					? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator")) : dIndicatorClass, vpd);

			pd = new PropertyDescriptor[vpd.size()];
			vpd.copyInto(pd);
		}

		return pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(
				dIndicatorClass == null ? (dIndicatorClass = classForName("com.prinofen.widgets.DIndicator"))
						: dIndicatorClass,
				false);
	}

	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so callers need
	 * no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
