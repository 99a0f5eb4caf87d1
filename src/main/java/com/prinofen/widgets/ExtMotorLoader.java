/*
 * Fills the inherited tags array with the string form of each entry FormatBitmapLoader returns for
 * the "ExtMotor" widget, one tag per entry, in the same order.
 */
package com.prinofen.widgets;

import java.util.Vector;

public class ExtMotorLoader extends FormatBitmap{

	private String tablo="";
	private Vector vBitmap = new Vector();
	private FormatBitmapLoader formatbitmapLoader= new FormatBitmapLoader();
	
	public ExtMotorLoader()
	{
		super();

		formatbitmapLoader.setsWidget("ExtMotor");
		vBitmap = formatbitmapLoader.GetFormatbitmapLoader();
		tags = new String[vBitmap.size()];		
		for (int i=0;i<vBitmap.size();i++)
			tags[i] = vBitmap.elementAt(i).toString();
	}

}
