/*
 * Describes the ExtBargraph bean to a bean builder: a display name, toolbar icons, properties
 * gathered from several PropertyDescriptorFactory groups, and basic methods. The icons and the
 * property array are each built on the first request and then reused by this instance.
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

public class ExtBargraphBeanInfo extends SimpleBeanInfo {

	/**
	 * Built once by getPropertyDescriptors; later calls return this same array, so every caller
	 * shares it.
	 */
	protected PropertyDescriptor pd[];

	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(ExtBargraph.class);
		bd.setDisplayName(BeanBoxStrings.getString("EXTBARGRAPH_NAME"));
		return bd;
	}

	public Image getIcon(int iconType) {
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			// Colour and mono 16-pixel requests share one image that is loaded on first use; any
			// other icon type falls through to null.
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_TB.png");
			}

			return icon16;

		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			// Loads the same file as the 16-pixel slot but caches it in its own field.
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_TB.png");
			}

			return icon32;

		default:
			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			// Descriptors are appended group by group, so their order in the result follows these
			// calls; 32 is only the starting capacity.
			Vector<PropertyDescriptor> v = new Vector<PropertyDescriptor>(32);

			PropertyDescriptorFactory.getBasicProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getLabelProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getScalingProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getBarProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getLimitProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getBorderProperties(ExtBargraph.class, v);
			PropertyDescriptorFactory.getPlcValueProperties(ExtBargraph.class, v);

			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}

		return pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		// Not cached here, so each call asks the factory again, always passing false.
		return PropertyDescriptorFactory.getBasicMethods(ExtBargraph.class, false);
	}
}
