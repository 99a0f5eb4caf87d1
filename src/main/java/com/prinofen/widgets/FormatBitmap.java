package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for a bitmap name chosen from a list. The subclasses (ExtWidgetLoader,
 * ExtMotorLoader) fill tags with the bitmap names offered for their widget type; the property
 * sheet shows them as a choice list. The value is the bitmap name as a String.
 */
public class FormatBitmap extends PropertyEditorSupport
{
	/** Bitmap names offered by the editor, set by the subclasses */
	protected String[] tags;

	/**
	 * Constructor of the class FormatBitmap
	 */
	public FormatBitmap()
	{
		super();
	}

	/**
	 * Get the list of the bitmap names
	 * @return the tags set by the subclass, null if none were set
	 */
	public String[] getTags()
	{
		return tags;
	}
}
