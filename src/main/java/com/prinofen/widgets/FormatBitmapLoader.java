package com.prinofen.widgets;

import java.util.Vector;

/**
 * Gives the names of the bitmaps shipped for a widget type (in the images folder), the widget's
 * default names first. Used by ExtWidgetLoader and ExtMotorLoader to fill their tags.
 */
public class FormatBitmapLoader
{
	/** Type of the target widget, e.g. "ExtIndicatorLight"; may be null */
	private String sWidget;

	/**
	 * Constructor of the class FormatBitmapLoader
	 */
	public FormatBitmapLoader()
	{
	}

	/**
	 * Set the type of the widget whose bitmaps are listed
	 * @param sWidget the widget type, may be null
	 */
	public void setsWidget(String sWidget)
	{
		this.sWidget = sWidget;
	}

	/**
	 * Get the bitmap names of the widget type set by setsWidget. A new Vector is built on each
	 * call, so the caller may keep or change it.
	 * @return the names, never null; empty for a null or unknown type
	 */
	public Vector GetFormatbitmapLoader()
	{
		Vector vBitmap = new Vector();
		if (sWidget == null)
			return vBitmap;

		if (sWidget.equals("ExtIndicatorLight"))
		{
			// defaults of ExtIndicatorLightGui
			vBitmap.addElement("GreenLamp05_Off.png");
			vBitmap.addElement("GreenLamp05_On.png");
			vBitmap.addElement("RedLamp05_Off.png");
			vBitmap.addElement("RedLamp05_On.png");
		}
		else if (sWidget.equals("ExtPushButton"))
		{
			vBitmap.addElement("GreenButton05_Off.png");
			vBitmap.addElement("GreenButton05_On.png");
			vBitmap.addElement("RedButton05_Off.png");
			vBitmap.addElement("RedButton05_On.png");
		}
		else if (sWidget.equals("ExtPipe"))
		{
			vBitmap.addElement("PIPE_L_Off.png");
			vBitmap.addElement("PIPE_L_On.png");
		}
		else if (sWidget.equals("ExtValve"))
		{
			vBitmap.addElement("VAN_HB1_Off.png");
			vBitmap.addElement("VAN_HB1_On.png");
		}
		else if (sWidget.equals("ExtMotor"))
		{
			vBitmap.addElement("Motor_Off.png");
			vBitmap.addElement("Motor_On.png");
			vBitmap.addElement("Motor_Default.png");
		}
		else if (sWidget.equals("ExtMeter"))
		{
			// ExtMeterGui reads the dial sweep from the digits after the last '_' of the name
			vBitmap.addElement("Vumeter_1_180.png");
			vBitmap.addElement("Vumeter_1_90.png");
		}
		else if (sWidget.equals("ExtDisplayLink"))
		{
			vBitmap.addElement("Button.gif");
		}
		else if (sWidget.equals("ExtStatic"))
		{
			vBitmap.addElement("GreenSquare01.png");
			vBitmap.addElement("GreenSquare02.png");
		}
		return vBitmap;
	}
}
