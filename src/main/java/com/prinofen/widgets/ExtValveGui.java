package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * editor of the ExtValve widget
 */
public class ExtValveGui extends Canvas implements Serializable
{
	/** serial UID */
	static final long serialVersionUID = 7357755647632411575L;
    
   /** Boolean value */
	private boolean on;
    
    /** Widget border */
	private Border border = new Border();
    
    /** Widget light */
	public ExtValveLight display = new ExtValveLight(this);
    
    /** Widget label */
	private HLabel label = new HLabel();
    
    /** To know if there is a connection error */
	protected boolean bstatusError=false;

    /**
     * Default constructor
     */
    public ExtValveGui()
    {
        // Sets the static Wrapper border widths, so every widget that reads Wrapper sees 4 and 8
        // from here on, not only this one.
        InitWrapper();

    }
    
    /**
     * Paint the extvalve widget
     */
    public void paint(Graphics g)
    {
    	// A fresh loader is built on every paint. Each image it returns is fully loaded before
    	// being drawn.
    	GenericImageLoader genericImgLoader= new GenericImageLoader();
        
        // Normal behavior        
        on = display.fInvert ? !display.getValue() : display.getValue();        

        // The Default image is drawn only when this widget has a status error and the global
        // GdeTopPanel.bWidgeterror flag is also set. Otherwise the ON or OFF bitmap is drawn,
        // chosen by the value after inversion.
        if(bstatusError && GdeTopPanel.bWidgeterror)
        {  
			g.drawImage(genericImgLoader.iDownloadImage("Default.png"), display.box.x, display.box.y,display.box.width, display.box.height, this);
        }		
        else if (on)      	
        {
            g.drawImage(genericImgLoader.iDownloadImage(getOnBitmap()), display.box.x, display.box.y,display.box.width, display.box.height, this);
        }
        else if(!on)
        {
            g.drawImage(genericImgLoader.iDownloadImage(getOffBitmap()), display.box.x, display.box.y,display.box.width, display.box.height, this);
        }
        // Order matters: the bitmap goes down first, then the light, label and border are painted
        // over it.
        display.paint( g );
        label.paint( g );
        border.paint( g );
        
        // Any nonzero border width set elsewhere is forced back to 4 after each paint. A width of
        // 0 is left as it is.
        if( Wrapper.BORDER_WIDTH!=0 )
        {
            InitWrapper();
        }
    }
    
    /**
     * Initialiton of width and height of border
     */
    private void InitWrapper()
    {
        // BORDER_WIDTH_X2 is derived from BORDER_WIDTH, so it must be assigned second: 4 gives 8.
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }
    
    /**
     * Change the size of a widget
     */
    public void setBounds( int x, int y, int width, int height )
    {
        // The old size is read before super.setBounds so the check below can detect a real size
        // change.
        Dimension size = this.getSize();
        Dimension min  = this.getMinimumSize();
        // Requests smaller than the minimum size are raised to it, e.g. a width of 10 becomes the
        // minimum width.
        if( width  < min.width  ) width  = min.width;
        if( height < min.height ) height = min.height;
        super.setBounds( x, y, width, height );
        // A move without a size change skips the layout.
        if( size.width != width || size.height != height )
        this.doLayout();
    }
        
    /**
     * Set value of the widget
     */
    public void setValue( long n )
    {
        // Any nonzero long counts as ON: 2 and -1 both give true.
        display.setValue(n != 0);
        // getGraphics returns null when the component is not displayable. Then only the state
        // changes and nothing is drawn. Only the light is painted here, not the label or border.
        Graphics g = this.getGraphics();
        if( g != null ) {
            display.paint( g );
            g.dispose();
        }
    }
    
    /**
     * Return the value of the widget
     */
    public long getValue()
    {
        // Returns only 1 or 0, so setValue(5) followed by getValue() gives 1.
        return display.getValue() ? 1 : 0;
    }
    
    /**
     * Set the label of a widget
     * 
     * @param s the label of the widget
     */
    public void setLabel( String s )
    {
        label.setText( s );
        // Setters that change text, fonts, bitmaps or border width call doLayout because minimum
        // sizes may change. Colour setters only repaint.
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the label of a widget
     * 
     * @return the label
     */
    public String getLabel()
    {
        return label.getText();
    }
    
    /**
     * Set the foreground (text) of the label
     * 
     * @param c Color of text
     */
    public void setLabelColor( Color c )
    {
        label.setForeground( c );
        this.repaint();
    }
    
    /**
     * Get the color of the label
     * 
     * @return Color
     */
    public Color getLabelColor()
    {
        return label.getForeground();
    }
    
    /**
     * Set the font of the label
     * 
     * @param f Font
     */
    public void setLabelFont( Font f )
    {
        label.setFont( f );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the font of the label
     * 
     * @return Font
     */
    public Font getLabelFont()
    {
        return label.getFont();
    }
    
    /**
     * Set color of the OFF state
     * 
     * @param c Color of the state
     */
    public void setOffWordForeground( Color c )
    {
        display.setOffForeground( c );
        this.repaint();
    }
    
    /**
     * Get the color of the OFF state
     * 
     * @return Color
     */
    public Color getOffWordForeground()
    {
        return display.getOffForeground();
    }
    
    /**
     * Set color of the ON state
     * 
     * @param c Color
     */
    public void setOnWordForeground( Color c )
    {
        display.setOnForeground( c );
        this.repaint();
    }
    
    /**
     * Get the color of the ON state
     * 
     * @return Color
     */
    public Color getOnWordForeground()
    {
        return display.getOnForeground();

    }
    
    /**
     * Set the text of the OFF state
     * 
     * @param s String of text
     */
    public void setOffWord( String s )
    {
        display.setOffWord( s );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the text of the Off state
     * 
     * @return String
     */
    public String getOffWord()
    {
        return display.getOffWord();
    }
    
    /**
     * Set the font of the OFF state
     * 
     * @param f Font
     */
    public void setOffWordFont( Font f )
    {
        display.setOffFont( f );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the font of the OFF state
     * 
     * @return Font
     */
    public Font getOffWordFont()
    {
        return display.getOffFont();
    }
    
    /**
     * Set the text of the ON state
     * 
     * @param s String of text
     */
    public void setOnWord( String s )
    {
        display.setOnWord( s );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the text of the ON state
     * 
     * @return String
     */
    public String getOnWord()
    {
        return display.getOnWord();
    }
    
    /**
     * Set the font of the ON state
     * 
     * @param f Font
     */
    public void setOnWordFont( Font f )
    {
        display.setOnFont( f );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * 
     * Get the font of the ON state
     * 
     * @return Font 
     */
    public Font getOnWordFont()
    {
        return display.getOnFont();
    }
    
    /**
     * Set the flash interval of the light
     * 
     * 
     * @param n the flash interval
     */
    public void setFlashInterval( int n )
    {
        display.setFlashInterval( n );
        this.repaint();
    }
    
    /**
     * Get the flash interval of the light
     * 
     * @return int the flash interval
     */
    public int getFlashInterval()
    {
        return display.getFlashInterval();
    }
    
    /**
     * Set bitmap for the OFF state
     * 
     * @param s String, Bitmap name and path
     */
    public void setOffBitmap( String s )
    {
        display.setOffBitmap( s );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the bitmap for the OFF state
     * 
     * @return Bitmap name and path
     */
    public String getOffBitmap()
    {
        return display.getOffBitmap();
    }
    
    /**
     * Set bitmap for the ON state
     * 
     * @param s Bitmap name and path
     */
    public void setOnBitmap( String s )
    {
        display.setOnBitmap( s );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get the bitmap for the ON state
     * 
     * @return String Bitmap name and path
     */
    public String getOnBitmap()
    {
        return display.getOnBitmap();
    }
    /**
     * Set value for inverted
     * 
     * @param inverted Boolean
     */
    public void setInputInverted( boolean inverted )
    {
        display.setInputInverted( inverted );
        this.repaint();
    }
    
    /**
     * Get the boolean value when the widget is inverted 
     * 
     * @return boolean
     */
    public boolean isInputInverted()
    {
        return display.isInputInverted();		
    }
    /**
     * Set border color
     * 
     * @param c Color
     */
    public void setBorderColor( Color c )
    {
        border.setColor( c );
        this.repaint();
    }
    
    /**
     * Get border color
     * 
     * @return Color
     */
    public Color getBorderColor()
    {
        return border.getColor();
    }
    
    /**
     * Set border width
     * 
     * @param n width of border
     */
    public void setBorderWidth( int n )
    {
        border.setWidth( n );
        this.doLayout();
        this.repaint();
    }
    
    /**
     * Get border width
     * 
     * @return int width
     */
    public int getBorderWidth()
    {
        return border.getWidth();
    }
    
    /**
     * Overrides Container method that is called when the widget size 
     * changes or when components are added or removed.
     *
     */
    public void doLayout()
    {
        // The border minimum height b is taken off both width and height, and the inner parts are
        // offset by b/2. Example: size 100x80, b=8, label height 15 gives the light (4,4,92,57)
        // and the label (4,61,92,15).
        Dimension size = this.getSize();
        border.setBounds( new Rectangle( 0, 0, size.width, size.height ) );
        int b = border.getMinimumSize().height;
        size.width  -= b;
        size.height -= b;
        int lh = label.getMinimumSize().height;
        int h = size.height - lh;
        int w = b / 2;
        display.setBounds( new Rectangle(w, w, size.width, h) );
        label.setBounds( new Rectangle(w, w+h, size.width, lh) );
    }
    
    /**
     * Return the preferred size of a widget
     * 
     * @return Dimension
     */
    public Dimension getPreferredSize()
    {
        // Preferred size is the minimum plus 20 pixels each way.
        Dimension d = getMinimumSize();
        d.width += 20;
        d.height += 20;
        return d;
    }
    
    /**
     * Return the minimum size of a widget
     * 
     * @return Dimension
     */
    public Dimension getMinimumSize()
    {
        // Width is the wider of light and label plus the border. Height stacks light, label and
        // border.
        Dimension d1 = display.getMinimumSize();
        Dimension d2 = label.getMinimumSize();
        Dimension db = border.getMinimumSize();
        int w = d1.width;
        if( d2.width > w ) w = d2.width;
        w += db.width;
        int h = d1.height + d2.height + db.height;
        return new Dimension( w, h );
    }
    
    /**
     * Stop the flasher before the widget is removed
     */
    public void removeNotify()
    {
        // The flasher is stopped before the peer is released by super.removeNotify.
        display.stopFlasher();
        super.removeNotify();
    }
}
