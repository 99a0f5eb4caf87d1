/*
 * Draws a motor widget on an AWT canvas: an image chosen by the current value is stretched into
 * the display area, and then the display, a label underneath and the border are painted. The value
 * lives in ExtMotorLight, which also holds the on, off and default words, fonts and image names;
 * this class forwards each property, then lays out again or repaints. doLayout splits the canvas
 * into border, display and label. getMinimumSize adds up the same three parts, and setBounds never
 * goes below it.
 */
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
 * This is the GUI-only class for a simple Motor-widget.
 *
 */

public class ExtMotorGui extends Canvas implements Serializable {
	
	static final long serialVersionUID = -3394230083427734786L;


	private Border border;				// the widget border
    private boolean on;                 // the current state of the toggle

    /**
     * Built with this canvas as owner; its box field gives the rectangle the image is drawn into.
     */
    private ExtMotorLight display;	// the display area
    private HLabel label;				// the label for the display

	/**
	 * Set by the ExtMotor subclass from its monitor status and read only in paint.
	 */
	protected boolean bstatusError = false;



    public ExtMotorGui() {
        super();
        border = new Border();		// widget's border
        display = new ExtMotorLight(this);	// layout area
        label = new HLabel();		// widget's label
        
    	// Sets the shared Wrapper border widths to 4 and 8.
    	InitWrapper();
        
    }
    
    
    public void paint(Graphics g) {
        GenericImageLoader giLoader = new GenericImageLoader();

        
        // The fallback image is used only when this widget and the global flag both report an
        // error.
        if ( bstatusError && GdeTopPanel.bWidgeterror )
        	g.drawImage(giLoader.iDownloadImage("Default.png"), display.box.x, display.box.y, display.box.width, display.box.height, this);
        else
        {
	        // Value 0 selects the off image, 1 the on image, and any other value the default
	        // image, each scaled into display.box.
	        if (getValue() == 0)
	        	g.drawImage(giLoader.iDownloadImage(getOffBitmap()), display.box.x, display.box.y, display.box.width, display.box.height, this);
	        else 
	        	if (getValue() == 1)
	        	g.drawImage(giLoader.iDownloadImage(getOnBitmap()), display.box.x, display.box.y, display.box.width, display.box.height , this);
	        	else 
	        		g.drawImage(giLoader.iDownloadImage(getDefautBitmap()), display.box.x, display.box.y, display.box.width, display.box.height , this);
        }

        // Display, label and border draw after the image, so they appear over it.
        display.paint(g);

        label.paint(g);
        border.paint(g);
        
		// Any non-zero global border width is reset to 4 after painting; zero stays.
		if ( Wrapper.BORDER_WIDTH != 0 )
			InitWrapper();
    }
    
    private void InitWrapper() {
    	Wrapper.BORDER_WIDTH = 4; // common border side (left == right, top == bottom)
    	Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2; // common border side (left == right, top == bottom)
	}


    /**
     * Override setBounds in order to do our own layout from
     * different sized widgets.
     */
    public void setBounds(int x, int y, int w, int h) {
        Dimension size = getSize();
        Dimension min = getMinimumSize();

        // Clamps to the minimum size, and layout runs again only if the clamped size differs from
        // the current one.
        if (w < min.width)
            w = min.width;
        if (h < min.height)
            h = min.height;

        super.setBounds(x, y, w, h);

        //  Check to see if the size is really different   
        if (size.width != w || size.height != h)
            doLayout();
    }

    /**
     * Set the current value for the toggle.
     */
    public void setValue(long v) {
        display.setValue(v);

        // Paints only the display part, and only when a graphics context exists; unlike the
        // setters below it asks for no repaint, which ExtMotor.propertyChange does itself.
        Graphics g = getGraphics();
        if (g != null) {
            display.paint(g);
            g.dispose();
        }
    }

    public long getValue() {
        return display.getValue();
    }

    public void setLabel(String s) {
        label.setText(s);
        doLayout();
        repaint();
    }

    public String getLabel() {
        return label.getText();
    }

    public void setLabelColor(Color c) {
        label.setForeground(c);
        repaint();
    }

    public Color getLabelColor() {
        return label.getForeground();
    }

    public void setLabelFont(Font f) {
        label.setFont(f);
        doLayout();
        repaint();
    }

    public Font getLabelFont() {
        return label.getFont();
    }


    /**
     * The colour setters only repaint; the word, font and image setters below also call doLayout
     * before repainting.
     */
    public void setOffWordForeground(Color c) {
        display.setOffForeground(c);
        repaint();
    }

    public Color getOffWordForeground() {
        return display.getOffForeground();
    }

    public void setOnWordForeground(Color c) {
        display.setOnForeground(c);
        repaint();
    }

    public Color getOnWordForeground() {
        return display.getOnForeground();
    }

    public void setDefaultWordForeground(Color c) {
        display.setDefaultForeground(c);
        repaint();
    }

    public Color getDefaultWordForeground() {
        return display.getDefaultForeground();
    }
    
    public void setOffWord(String s) {
        display.setOffWord(s);
        doLayout();
        repaint();
    }

    public String getOffWord() {
        return display.getOffWord();
    }

    public void setOffWordFont(Font font) {
        display.setOffFont(font);
        doLayout();
        repaint();
    }

    public Font getOffWordFont() {
        return display.getOffFont();
    }

    public void setOnWord(String s) {
        display.setOnWord(s);
        doLayout();
        repaint();
    }

    public String getOnWord() {
        return display.getOnWord();
    }

    public void setOnWordFont(Font font) {
        display.setOnFont(font);
        doLayout();
        repaint();
    }

    public Font getOnWordFont() {
        return display.getOnFont();
    }
    
    public void setDefaultWord(String s) {
        display.setDefaultWord(s);
        doLayout();
        repaint();
    }

    public String getDefaultWord() {
        return display.getDefaultWord();
    }

    public void setDefaultWordFont(Font font) {
        display.setDefaultFont(font);
        doLayout();
        repaint();
    }

    public Font getDefaultWordFont() {
        return display.getDefaultFont();
    }

    public void setOffBitmap(String s) {
        display.setOffBitmap(s);
        doLayout();
        repaint();
    }

    public String getOffBitmap() {
        return display.getOffBitmap();
    }

    public void setOnBitmap(String s) {
        display.setOnBitmap(s);
        doLayout();
        repaint();
    }

    public String getOnBitmap() {
        return display.getOnBitmap();
    }

    public String getDefautBitmap() {
        return display.getDefautBitmap();
    }
    
    public void setDefautBitmap(String s) {
        display.setDefautBitmap(s);
        doLayout();
        repaint();
    }
    
    public void setBorderColor(Color c) {
        border.setColor(c);
        repaint();
    }

    public Color getBorderColor() {
        return border.getColor();
    }

    public void setBorderWidth(int w) {
        border.setWidth(w);
        doLayout();
        repaint();
    }

    public int getBorderWidth() {
        return border.getWidth();
    }

    /**
     * Set up the layout elements in our widget.
     */
    public void doLayout() {
        Dimension d = getSize();

        //	Layout border first
        Rectangle r = new Rectangle(0, 0, d.width, d.height);
        border.setBounds(r);

        //	adjust sizes for border
        int bw = border.getMinimumSize().height;
        d.width -= bw;
        d.height -= bw;

        //	now label, which gets it's minimum size
        int lh = label.getMinimumSize().height;

        //	now layout gets the rest of the space
        int sh = d.height - lh;

        // now set bounds for layout
        int bw2 = bw/2;
        // Example: a 100x80 canvas with border height 4 and label height 16 leaves 96x76, so the
        // display gets (2,2,96,60) and the label (2,62,96,16).
        display.setBounds(new Rectangle(bw2, bw2, d.width, sh));

        //	finally set bounds for label
        label.setBounds(new Rectangle(bw2, bw2 + sh, d.width, lh));
    }

    /**
     * Get the preferred size, calculated approriately to the containing
     * elements
     */
    public Dimension getPreferredSize() {
        Dimension d = getMinimumSize();
        // The preferred size adds 50 to the width and 30 to the height of the minimum.
        d.width += 50;
        d.height += 30;
        return d;
    }

    public Dimension getMinimumSize() {
        Dimension displaySize = display.getMinimumSize();
        Dimension labelSize = label.getMinimumSize();
        Dimension borderSize = border.getMinimumSize();

        // The width is the wider of display and label plus the border width, and the height stacks
        // label, display and border.
        int width = displaySize.width;
        if (labelSize.width > width)
            width = labelSize.width;

        width += borderSize.width;

        int height = labelSize.height + displaySize.height + borderSize.height;

        return new Dimension(width, height);
    }

//   =============================================================================
}
