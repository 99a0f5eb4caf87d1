/*
 * Gives the square bargraph variant its own toolbar icon, loaded once per size slot. The bean
 * descriptor, properties and methods come unchanged from ExtBargraphBeanInfo, so they still
 * describe ExtBargraph.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class ExtBargraphCarreBeanInfo extends ExtBargraphBeanInfo {

	protected PropertyDescriptor pd[];

	private Image icon16;
	private Image icon32;

	public Image getIcon(int iconType) {
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			// The 16 and 32 pixel requests load the same file into separate caches.
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_carre_TB.png");
			}

			return icon16;

		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_carre_TB.png");
			}

			return icon32;

		default:
			return null;
		}
	}

}
