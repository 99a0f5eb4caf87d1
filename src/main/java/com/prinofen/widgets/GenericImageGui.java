package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * This class contains generic image editor.
 */
public class GenericImageGui extends Canvas implements Serializable
{
    /** Serial UID*/
	static final long serialVersionUID=7387162693618778409L;

	/** Area of the image */
	private Rectangle box = new Rectangle();
        
    /** File name of the ON image */
	private String nomFichierImageOn=null;
	
	/** File name of the OFF image */
	private String nomFichierImageOff=null;
	
	/** Values and their associated images */
	private Choices choices;

	/** Current value */
	private long value=0;

	/** Font SansSerif */
	private Font font = new Font( "SansSerif", Font.PLAIN, 12 );

	/** Label */
	private HLabel label = new HLabel();

	/** Border */
	private Border border = new Border();

	/** index of the char ":" */
	private int index;
	
	/** Graphic widget */
	public static boolean bGraphicalWidget = true;
	
	/** To know if there is a connection error */
	protected boolean bstatusError=false;
    
	/** Message created */
	private transient String message;

	/**
	 * Default constructor
	 */
	public GenericImageGui()
	{
		// Sets the same shared static Wrapper border widths as the other widgets.
		InitWrapper();

		// By default, value 0 maps to "Bitmap.png".
		long[] values = { 0 };
		String[] labels = { "Bitmap.png" };
		choices = new Choices( values, labels );
	}

	/**
	 * Initialiton of width and height of border
	 */
	private void InitWrapper()
	{
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	/**
	 * Paint the generic image widget
	 */
	public void paint( Graphics g )
	{
		GenericImageLoader genericImgLoader= new GenericImageLoader();
		String msg = getMessage();
		// A status error shown by GdeTopPanel takes precedence over any choice image.
		if(bstatusError && GdeTopPanel.bWidgeterror)
		{  
			g.drawImage(genericImgLoader.iDownloadImage("Default.png"), box.x, box.y,box.width, box.height, this);
		}		
		else if(msg.equals("No Bitmap available"))
		{
			
			// When no choice matches, the Default image is shown with the raw value in angle
			// brackets, e.g. 7 gives "<7>".
			String sValue = "<"+value+">";
			FontMetrics fm = g.getFontMetrics( font );
			// Centred on sValue: box.x 4, width 92, text width 20 gives 4+36=40. It is never left
			// of box.x.
			int x = box.x + (box.width - fm.stringWidth( sValue )) / 2;
			if( x < box.x )
				x = box.x;
			// Centres the baseline vertically: box.y 4, height 57, font height 15, descent 3 gives
			// 4+36-3=37.
			int y = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();

			g.drawImage(genericImgLoader.iDownloadImage("Default.png"), box.x, box.y,box.width, box.height, this);
			g.drawString( sValue, x, y );
			
		}
		else
		{
			Image genericImg = genericImgLoader.iDownloadImage(getMessage());			
			// If the resolved path fails to load, Default.png is drawn instead.
			if(genericImg == null)
			{
				genericImg = genericImgLoader.iDownloadImage("Default.png");				
			}
			g.drawImage(genericImg, box.x, box.y,box.width, box.height, this);						
		}
				
		label.paint( g );
		border.paint( g );
		if( Wrapper.BORDER_WIDTH != 0 )
		{
			InitWrapper();
		}
	}

	/**
	 * Change the size of a widget
	 */
	public void setBounds( int x, int y, int w, int h )
	{
		Dimension size = this.getSize();
		Dimension min = this.getMinimumSize();
		if( w < min.width )
			w = min.width;
		if( h < min.height )
			h = min.height;
		super.setBounds( x, y, w, h );
		if( size.width != w || size.height != h )
			this.doLayout();
	}

	/**
	 * Set value of the widget
	 * @param value
	 */
	void setValue( long value )
	{
		this.value=value;
		// Clearing message makes getMessage resolve again. Otherwise a value with no match would
		// keep showing the previous image.
		message = null;
		Graphics g = this.getGraphics();
		if( g != null )
		{
			// Repaints the whole widget at once. Nothing is drawn when the component is not
			// displayable.
			this.paint( g );
			g.dispose();
		}
	}

	/**
	 * Return the value of the widget
	 * @return value
	 */
	long getValue()
	{
		return value;
	}

	/**
	 * Set the label of a widget
	 * @param s
	 */
	public void setLabel( String s )
	{
		label.setText( s );
		this.doLayout();
		this.repaint();
	}

	/**
	 * Get the label of a widget
	 */
	public String getLabel()
	{
		return label.getText();
	}

	/**
	 * Set the foreground (text) of the label
	 * @param c
	 */
	public void setLabelColor( Color c )
	{
		label.setForeground( c );
		this.repaint();
	}
	
	/**
	 *  Get the color of the label
	 * @return color
	 */
	public Color getLabelColor()
	{
		return label.getForeground();
	}

	/**
	 *  Set the font of the label
	 * @param f
	 */
	public void setLabelFont( Font f )
	{
		label.setFont( f );
		this.doLayout();
		this.repaint();
	}
	
	/**
	 * Get the font of the label
	 * @return font
	 */
	public Font getLabelFont()
	{
		return label.getFont();
	}

	/**
	 * Overrides Container method that is called when the widget size changes or
	 * when components are added or removed.
	 */
	public void doLayout()
	{
		Dimension size = this.getSize();
		border.setBounds( new Rectangle( 0, 0, size.width, size.height ) );
		int b = border.getMinimumSize().height;
		size.width -= b;
		size.height -= b;
		int lh = label.getMinimumSize().height;
		int h = size.height - lh;
		int w = b / 2;
		// box is replaced with a new Rectangle on every layout. paint reads it for image
		// placement.
		box = new Rectangle( w, w, size.width, h );
		label.setBounds( new Rectangle( w, w + h, size.width, lh ) );
	}

	/**
	 * Return the preferred size of the widget
	 * @return Dimension
	 */
	public Dimension getPreferredSize()
	{
		Dimension d = getMinimumSize();
		// Preferred size is the minimum plus one pixel each way.
		d.width++;
		d.height++;
		return d;
	}

	/**
	 * Return the minimum size of the widget
	 * @return Dimension
	 */
	public Dimension getMinimumSize()
	{
		// A fixed 40x40 minimum that ignores label and border, and setBounds clamps to it.
		return new Dimension(40,40);
	}


	/**
	 * Set file name of the OFF image
	 */
	public void setStringImageOff( String string )
	{
		this.nomFichierImageOff = string;		
	}
	
	/**
	 * Get file name of the OFF image
	 * @return nomFichierImageOff
	 */
	public String getStringImageOff()
	{
		return nomFichierImageOff;		
	}
	
	/**
	 *  Set file name of the ON image
	 * @param string
	 */
	
	public void setStringImageOn( String string )
	{
		this.nomFichierImageOn = string;
	
	}
	
	/**
	 *  Get file name of the ON image
	 * @return nomFichierImageOn
	 */
	public String getStringImageOn()
	{
		return nomFichierImageOn;
	
	}

	/**
	 * Set border color
	 * @param c
	 */
	public void setBorderColor( Color c )
	{
		border.setColor( c );
		this.repaint();
	}

	/**
	 * Get border color
	 * @return color
	 */
	public Color getBorderColor()
	{
		return border.getColor();
	}

	/**
	 * Set border width
	 * @param n
	 */
	public void setBorderWidth( int n )
	{
		border.setWidth( n );
		this.doLayout();
		this.repaint();
	}

	/**
	 * Get border width
	 * @return border
	 */
	public int getBorderWidth()
	{
		return border.getWidth();
	}

	/**
	 * Set Choices
	 * @param choices
	 */
	public void setChoices( Choices choices )
	{
		this.choices = choices;
		// Reapplies the current value so message is cleared and resolved against the new choices.
		setValue( getValue() );
		this.doLayout();
		this.repaint();
	}

	/**
	 * Get Choices
	 * @return Choices
	 */
	public Choices getChoices()
	{
	
		return choices;
	}

	/**
	 * Returns the image path of the choice matching the current value.
	 * A label "name:path" becomes "path/name".
	 * @return the image path, or "No Bitmap available" if no choice matches.
	 */
	private String getMessage()
	{

		// The first entry with a matching value wins, and later duplicates are ignored.
		for( int i = 0, len = choices.values.length; i < len; i++ )
		{
			if( value != choices.values[i] ) {
				continue;
			}
			message = choices.labels[i];
			// Splits at the first colon: "a.png: /img/x" becomes "img/x/a.png", with the leading
			// slash dropped and a trailing slash added. Labels without a colon are used unchanged.
			index=message.indexOf(":");
			if(index!=-1){
				String sPath;
				sPath=(message.substring(index+1,message.length())).trim();
				if (sPath.startsWith("/")){
					sPath=sPath.substring(1);
				}
				if (!sPath.endsWith("/")){
					sPath=sPath+"/";
				}
				message=sPath+ (message.substring(0,index).trim());
			}
			break;
		}
		
		// message is still null only when no choice matched since it was last cleared.
		if( message == null ) {
			message = "No Bitmap available";
		}	
		
		return message;
	}

}
