package com.prinofen.widgets;

import java.util.Vector;

/**
 * Loader of WidgetExt editor
 */
public class ExtWidgetLoader extends FormatBitmap
{
	/** Vector of the Bitmap */
	private Vector vBitmap = new Vector();
	
    /** Formatbitmap loader */
	private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();
	
	/** Type of the target widget */
	private static String sTarget;
	
	/**
	 * Constructor of the class WidgetLoader
	 */
	public ExtWidgetLoader()
	{
		// sTarget is static, so setTypeWidget must be called before construction. Every new loader
		// uses the last value set.
		formatbitmapLoader.setsWidget( sTarget );
		vBitmap = formatbitmapLoader.GetFormatbitmapLoader();
		tags = new String[vBitmap.size()];
		for(int j=0;j<vBitmap.size();j++)
		{
			tags[j]= vBitmap.elementAt(j).toString();
		}
	}
	
	/**
	 * Set the type of the widget 
	 * @param sTarget
	 * @return the type of the widget
	 */
	public static String setTypeWidget(String sTarget)
    {
        // Changes the target for all loaders created afterwards.
        ExtWidgetLoader.sTarget=sTarget;
        return ExtWidgetLoader.sTarget;
    }
}
