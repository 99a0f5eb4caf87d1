/*
 * Draws a dial meter on an AWT canvas: a background image is stretched over the whole component,
 * and then a label, a needle indicator and a border are painted on top. The sweep angle is read
 * from the digits after the last '_' in the image name, so changing the image also changes the
 * dial arc. doLayout lets the scale place the dial, then hands the scale's center and inner radius
 * to the indicator, which is why both keep the same sweep. The indicator holds the value, minimum
 * and maximum, and the scale mirrors the limits.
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

//this is a Canvas subclass

public class ExtMeterGui extends Canvas implements Serializable {

	static final long serialVersionUID = -8413083267058708236L;

	public static final int NEEDLE_POINTER = 0;
    public static final int ARROW_POINTER = 1;
    public static final int HAND_POINTER = 2;

    /**
     * Default image; its name ends in "_180", so a new meter starts with a 180-degree sweep.
     */
    private String sBitmap ="Vumeter_1_180.png";
    private Border border;
    private HLabel label;
    private RScale scale;
    private CircularIndicator indicator;
    /**
     * Position of the first '.' in the image name, as left by the latest getSweep call.
     */
    private int indexfin;
    private int iSweep; 
	/**
	 * Subclasses set this from their monitor status; together with GdeTopPanel.bWidgeterror it
	 * switches paint to the fallback image.
	 */
	protected boolean bstatusError = false;
	
    public ExtMeterGui() {
        border = new Border();
        label = new HLabel();
        scale = new RScale();
        indicator = new CircularIndicator();
        
        // Sets the shared Wrapper border widths to 4 and 8 before anything is laid out.
        InitWrapper();
        
        // Set the scale for ratio, not for used one side
        indicator.setDegSweep ( scale.getDegSweep() );
        indicator.setDialBandWidth ( scale.getDialBandWidth() );
        
        scale.setBottomPad(10);
        
        // Derives the sweep from the default image name (180) and passes it to both scale and
        // indicator, which also lays out and repaints.
        setDegSweep(getSweep());
    }
    

	public void paint(Graphics g) {
		GenericImageLoader giLoader = new GenericImageLoader();	
		Dimension d = getSize();
		
		// The fallback image replaces the meter only when this widget's flag and the global flag
		// are both set.
		if (bstatusError && GdeTopPanel.bWidgeterror)
			g.drawImage(giLoader.iDownloadImage("Default.png"), 0, 0, d.width, d.height, this);
		else
		{
			// The image fills the full component size, and label, indicator and border are painted
			// over it in that order, so the border ends up on top.
			g.drawImage(giLoader.iDownloadImage(getBitmap()), 0, 0, d.width, d.height, this);


			label.paint(g);
			indicator.paint(g);;
			border.paint(g);			
		}
	
		// Any non-zero global border width is reset to 4 after each paint; a zero width is left as
		// it is.
		if ( Wrapper.BORDER_WIDTH != 0 )
			InitWrapper();
	}
    
    private void InitWrapper() {
    	Wrapper.BORDER_WIDTH = 4; // common border side (left == right, top == bottom)
    	Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2; // common border side (left == right, top == bottom)
	}


	// Define Sweep from BitMap Name (the digits after the last '_')
    public int getSweep(){
        // Example for "Vumeter_1_180.png": '.' is at index 13, the backward scan stops at the '_'
        // at index 9, and the characters after it give "180". With no '_' the loop stops at -1 and
        // the whole name before '.' is parsed; a name without '.' makes substring throw, and a
        // non-numeric suffix makes parseInt throw NumberFormatException.
        indexfin = getBitmap().indexOf(".");
        char [] tab = getBitmap().substring(0,indexfin).trim().toCharArray();
        int i = tab.length-1;
        while (! (tab[i]=='_')){
        	i = i-1;
            if (i < 0)
            	break;
            	}
           String result ="";
           for (int j = i+1; j < tab.length; j++){
        	   result = result+tab[j];
           }

        this.iSweep = Integer.parseInt(result);
        return iSweep;
    }
    
    public void setBackground(Color c) {
        super.setBackground(c);
        // Scale and indicator get the same background colour as the canvas.
        this.scale.setPointerBackground(c);
        this.indicator.setPointerBackground(c);
    }

    public void setBounds(int x, int y, int w, int h) {
        Dimension size = getSize();
        Dimension min = getMinimumSize();

        // Requests below getMinimumSize are raised to it, and layout is redone only when the
        // resulting size differs from the previous one.
        if(w < min.width) w = min.width;
        if(h < min.height) h = min.height;

        super.setBounds(x,y, w, h);
        if (size.width != w || size.height != h)
            doLayout();
    }


    public void setValue(float f) {
        indicator.setEUValue(f); 
        // Draws the indicator at once when a graphics context exists (null before the canvas is
        // displayable), then asks for a full repaint so the background image is redrawn under it.
        Graphics g = getGraphics();
        if (g != null) {
            indicator.paint(g);
            g.dispose();
        } 

        repaint();
    }

    public float getValue() {
        return indicator.getEUValue();
    }

    public void setMinimum(float f) {
        indicator.setEUMinimum(f);
        // The scale takes the value read back from the indicator, so both show the limit the
        // indicator actually stored.
        scale.setMinimum(indicator.getEUMinimum());

        doLayout();
        repaint();
    }

    public float getMinimum() {
        return indicator.getEUMinimum();
    }

    public void setMaximum(float f) {
        indicator.setEUMaximum(f);
        scale.setMaximum(indicator.getEUMaximum());

        doLayout();
        repaint();
    }

    public float getMaximum() {
        return indicator.getEUMaximum();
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

    public void setLabelFont(Font font) {
        label.setFont(font);
        doLayout();
        repaint();
    }

    public Font getLabelFont() {
        return label.getFont();
    }

    public void setDegSweep(int sweep) {
        scale.setDegSweep(sweep);
        // The indicator copies the scale's sweep rather than the argument, so both end up on the
        // value the scale accepted.
        indicator.setDegSweep(scale.getDegSweep());

        doLayout();
        repaint();
    }

    public int getDegSweep() {
        return scale.getDegSweep();
    }

    public void setPointerColor(Color color) {
        indicator.setPointerColor(color);
    }

    public Color getPointerColor() {
        return indicator.getPointerColor();
    }

    public void setDialColor(Color color) {
        scale.setDialColor(color);
    }

    public Color getDialColor() {
        return scale.getDialColor();
    }

    public void setPointerType(int type) {
        indicator.setPointerType(type);
    }

    public int getPointerType() {
        return indicator.getPointerType();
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

    
    public void setBitmap(String s) {
        sBitmap = s;
        doLayout();
        // Runs after the new name is stored because getSweep parses sBitmap; setDegSweep then lays
        // out and repaints again.
        setDegSweep(getSweep());
        repaint();
    }

    public String getBitmap() {
        return sBitmap;
    }
 
    public void doLayout() {
        Dimension d = getSize();

        // layout border first
        Rectangle r = new Rectangle(0, 0, d.width, d.height);
        border.setBounds(r);

        // adjust sizes for border
        int bw = border.getMinimumSize().height;
        d.width -= bw;
        d.height -= bw;

        // now label
        int lh = label.getMinimumSize().height;

        // now scale gets the rest of the space
        int sh = d.height - lh;

        // set bounds for scale, remember, it's gonna draw
        //  just the dial
        int bw2 = bw/2 ;
        // Example: a 100x120 canvas with border height 4 and label height 20 leaves 96x116, so the
        // scale gets (2,2,96,96) and the label (2,98,96,20) directly below it.
        scale.setBounds(new Rectangle(bw2, bw2, d.width, sh));

        // set bounds for indicator which knows the center point
        //  and radius of the 'dial' of the scale, and draws 
        //  the needle or arrow appropriately
        indicator.setBounds(scale.getBounds(),
                        scale.getCenterX(), scale.getCenterY(),
                        scale.getInnerRadius());

        // finally set layout for label
        label.setBounds(new Rectangle(bw2, bw2 + sh, d.width, lh));
    }

    public Dimension getPreferredSize() {
        Dimension d = getMinimumSize();
        d.width += 15;
        d.height += 15;
        return d;
    }

    public Dimension getMinimumSize() {
        Dimension scaleSize = scale.getMinimumSize();
        Dimension labelSize = label.getMinimumSize();
        Dimension borderSize = border.getMinimumSize();

        // The width is the wider of scale and label plus the border width, and the height stacks
        // scale, label and border.
        int width = scaleSize.width;
        if (labelSize.width > width)
            width = labelSize.width;

        width += borderSize.width;

        int height = scaleSize.height + labelSize.height + borderSize.height;

        return new Dimension(width, height);
        
    }

}
