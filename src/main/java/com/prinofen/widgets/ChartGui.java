/*
 * Draws a strip chart as one AWT Canvas that owns and positions its own parts: a border, a bottom
 * label, a vertical value scale, a time scale, the HChart plot and a pen legend. The parts are
 * painted directly rather than added as child components. doLayout computes each part's rectangle
 * from the canvas size and the parts' minimum sizes, and paint calls each part with the same
 * Graphics. Most setters delegate to the part that owns the property, then run doLayout when a
 * size may change and repaint. The value scale mirrors the chart's range, the time scale shares
 * its update interval, and the legend mirrors the chart's background and pen colours.
 */
package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class ChartGui extends Canvas implements Serializable {
	static final long serialVersionUID = -6421327682278675060L;
	
	/**
	 * Same value as HChart.MAX_PENS, exposed on this class.
	 */
	public static final int MAX_PENS = HChart.MAX_PENS;
	
	// ********** Private data
	// Borders
	private Border border = new Border();
	
	// Internal Components
	private HLabel label = new HLabel();
	private VScale pvScale = new VScale(false,0);
	private TScale tmScale = new TScale(1);
	private HChart chart;
	/**
	 * Built in the constructor. A deserialized object can arrive with no legend, in which case
	 * readObject creates one.
	 */
	private PenLegend legend;

	public ChartGui() {
		super();
		// The chart is built with the time scale, so both refer to one TScale. tmScale is already
		// assigned because field initializers run before this body.
		chart = new HChart(this, tmScale);
		legend = new PenLegend();
    	// Sets the static Wrapper border widths to 4 and 8. These are shared by every Wrapper
    	// user, and paint restores them if they were changed elsewhere.
    	InitWrapper();

		// Set up colours
		setBackground(Color.lightGray);
		legend.setBackground(chart.getBackground());
		
		// Init tick scale values to match chart
		pvScale.setMinimum(chart.getMinimum());
		// Both scales are seeded from the chart's own defaults, so the axes agree with the plot
		// before any property is set.
		pvScale.setMaximum(chart.getMaximum());
		tmScale.setUpdateInterval(chart.getUpdateInterval());
		
		// The time scale copies the value scale's colour and font; setScaleColor and setScaleFont
		// keep the two in step afterwards.
		tmScale.setForeground(pvScale.getForeground());
		tmScale.setFont(pvScale.getFont());
	}
	
	// ********** Public Methods
	public void setBackground(Color color) {
		super.setBackground(color);
		// The time scale follows the canvas background, while the legend follows the chart
		// background instead.
		tmScale.setBackground(color);
	}
	
	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	public void doLayout() {
		// Inherited from component - layout components on resize
		Dimension rect = getSize();
		// The border covers the whole canvas. Its minimum height is treated as the total border
		// thickness and is taken off both the width and the height.
		border.setBounds(new Rectangle(0,0,rect.width,rect.height));
		int borderSize = border.getMinimumSize().height;
		rect.setSize(rect.width - borderSize, rect.height - borderSize);

		Dimension pvSize = pvScale.getMinimumSize();
		Dimension timeSize = tmScale.getMinimumSize();
		Dimension labelSize = label.getMinimumSize();
		Dimension legendSize = legend.getMinimumSize();
		// Worked example with a 300 by 200 canvas, border 8, value scale 40 wide, and legend 20,
		// time scale 18 and label 15 high: the inner area is 292 by 192, chartleftw and
		// chartleftadj are both 252, and verth is 192 - 15 - 18 - 20 = 139.
		int chartleftw = rect.width - pvSize.width;
		int chartleftadj = rect.width - pvSize.width;
		int verth = rect.height - labelSize.height - timeSize.height - legendSize.height;
		
		// Half the border thickness, 4 in the example, is the inset for every part.
		int hoffset = borderSize / 2;
		int voffset = borderSize / 2;

		int spacerHeight = 0;
		
		// labels vertical bar
		pvScale.setBounds(new Rectangle(hoffset,
				spacerHeight + voffset+ legendSize.height,
				pvSize.width,verth));
		// In the example the value scale sits at (4, 24, 40, 139), and everything to its right
		// starts at x = 44.
		hoffset += pvSize.width;

		legend.setBounds(new Rectangle(hoffset, voffset, chartleftw, legendSize.height));
		
		// The plot sits under the legend and matches the value scale's height: (44, 24, 252, 139)
		// in the example.
		chart.setBounds(new Rectangle(hoffset, spacerHeight + voffset + legendSize.height, chartleftadj, verth));
		
		// In the example voffset becomes 163, the top of the time scale, and then 181, the top of
		// the label.
		voffset += verth + spacerHeight + legendSize.height;
		tmScale.setBounds(new Rectangle(hoffset, voffset, chartleftadj, timeSize.height));
		voffset += timeSize.height;


		// The label returns to the left inset and spans the full inner width, 292 in the example,
		// beneath both scales.
		hoffset -= pvSize.width;
		label.setBounds(new Rectangle(hoffset, voffset, rect.width, labelSize.height));
	}
	
	public Dimension getPreferredSize() {
		
		// getMinimumSize builds a new Dimension, so enlarging it here changes no part's state.
		Dimension retval = getMinimumSize();
		
		// Start with some default dimensions
		retval.width += 100;
		retval.height += 20;

		return retval;
	}
	
	public Dimension getMinimumSize() {
		Dimension pvSize = pvScale.getMinimumSize();
		Dimension timeSize = tmScale.getMinimumSize();
		Dimension chartSize = chart.getMinimumSize();
		Dimension legendSize = legend.getMinimumSize();
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
	
		// Compute the minimum width and height of the inner components
		int width = pvSize.width + Math.max(Math.max(timeSize.width, chartSize.width),legendSize.width);
		
		// A long label can make the widget wider than the scale and plot columns need.
		if(labelSize.width > width)
			width = labelSize.width;
		
		// Add in border space
		width += borderSize.width;
		// The height stacks the label, time scale and legend on the taller of the value scale and
		// plot, then adds the border.
		int height = labelSize.height + timeSize.height + legendSize.height + Math.max(pvSize.height,chartSize.height) + borderSize.height;

		return new Dimension(width,height);
	}
	
	// ********** Paint Routines
	public void paint(Graphics g) {
		pvScale.paint(g);
		tmScale.paint(g);
		chart.paint(g);
		label.paint(g);

		border.paint(g);
		legend.paint(g);
		// Restores the shared Wrapper widths after painting if they were changed elsewhere.
		if(Wrapper.BORDER_WIDTH != 4)
			InitWrapper();

	}

	public void start() {
		chart.start();
	}

	public void stop() {
		chart.stop();
	}

	public void removeNotify() {
		// The chart is stopped before the native peer is released.
		chart.stop();
		super.removeNotify();
	}
	
	public void resetChart() {
		chart.reset(true);
	}
		
	public void setBounds(int xp,int yp,int wid,int ht) {
		Dimension oldd = getSize();
		Dimension minSize = getMinimumSize();

		// Requested sizes below the minimum are raised to it, so a parent layout cannot squeeze
		// the parts below their minimum sizes.
		if(wid < minSize.width)
			wid = minSize.width;
		
		if(ht < minSize.height)
			ht = minSize.height;

		super.setBounds(xp,yp,wid,ht);
		
		// Layout is rerun only when the size actually changed. A pure move keeps the existing part
		// rectangles, which are relative to the canvas.
		if((oldd.width != wid) || (oldd.height != ht))
			doLayout();
	}
	
	public void setValue(int n, float value) {
		chart.setValue(n, value);
	}

	public float getValue(int n) {
		return(chart.getValue(n));
	}
	
	public void setMinimum(float mini) {
		chart.setMinimum(mini);
		// The scale is given the value read back from the chart, not the argument, so it shows
		// whatever minimum the chart kept.
		pvScale.setMinimum(chart.getMinimum());
		doLayout();
		repaint();
	}
	
	public float getMinimum() {
		return(chart.getMinimum());
	}
	
	public void setMaximum(float maxi) {
		chart.setMaximum(maxi);
		pvScale.setMaximum(chart.getMaximum());
		doLayout();
		repaint();
	}
	
	public float getMaximum() {
		return(chart.getMaximum());
	}
	
	public void setPrecision(int precision) {
		pvScale.setPrecision(precision);
		doLayout();
		repaint();
	}
	
	public int getPrecision() {
		return(pvScale.getPrecision());
	}
	
	public void setLabel(String text) {
    	label.setText(text);
    	doLayout();
    	repaint();
	}
	
	public String getLabel() {
		return(label.getText());
	}

	public void setLabelColor(Color label_color) {
	   label.setForeground(label_color);
	   repaint();
	}
	
	public Color getLabelColor() {
	   return(label.getForeground());
	}
	
	public void setLabelFont(Font label_font) {
	   label.setFont(label_font);
	   doLayout();
	   repaint();
	}
	
	public Font getLabelFont() {
	   return(label.getFont());
	}

	public void setPenActive(int pen, boolean state) {
		legend.setPenActive(pen, state);
		doLayout();
		repaint();
	}

	public boolean isPenActive(int pen) {
		return (legend.isPenActive(pen));
	}

	public void setPenLabel(int pen, String text) {
		legend.setPenLabel(pen, text);
		doLayout();
		repaint();
	}
	
	public String getPenLabel(int pen) {
		return legend.getPenLabel(pen);
	}
	
	public void setPenColor(int pen, Color pen_color) {
		chart.setPenColor(pen, pen_color);
		// The legend takes the colour read back from the chart, so the legend and plot show the
		// colour the chart stored.
		legend.setPenColor(pen, chart.getPenColor(pen));
		repaint();
	}
	
	public Color getPenColor(int pen) {
		return(chart.getPenColor(pen));
	}
	
	public void setChartBackground(Color chart_background) {
	   chart.setBackground(chart_background);
	   legend.setBackground(chart.getBackground());
	   repaint();
	}
	
	public Color getChartBackground() {
	   return(chart.getBackground());
	}
	
	public void setGridColor(Color grid_color) {
	   chart.setGridColor(grid_color);
	   repaint();
	}
	
	public Color getGridColor() {
	   return(chart.getGridColor());
	}
	
	public void setUpdateInterval(float secs) {
		// Seconds become whole milliseconds by truncation: 0.5 gives 500, while 0.0015 gives 1,
		// and getUpdateInterval then reports 0.001.
		chart.setUpdateInterval((int)(secs * 1000));
		tmScale.setUpdateInterval(chart.getUpdateInterval());
		repaint();
	}
	
	public float getUpdateInterval() {
		return(chart.getUpdateInterval() / 1000.0F);
	}
	
	public void setGridDivisions(int divs) {
		chart.setGridDivisions(divs);
		repaint();
	}
	
	public int getGridDivisions() {
		return(chart.getGridDivisions());
	}
	
	public void setTimeDivisions(int divs) {
		// Time divisions are the time scale's major tics; the value scale's major tics are set
		// separately through setMajorTics.
		tmScale.setMajorTics(divs);
		doLayout();
		repaint();
	}
	
	public int getTimeDivisions() {
		return(tmScale.getMajorTics());
	}
	
	public void setMinorTics(int n) {
	   pvScale.setMinorTics(n);
	   doLayout();
	   repaint();
	}
	
	public int getMinorTics() {
	   return(pvScale.getMinorTics());
	}
	
	public void setMajorTics(int n) {
	   pvScale.setMajorTics(n);
	   doLayout();
	   repaint();
	}
	
	public int getMajorTics() {
	   return(pvScale.getMajorTics());
	}
	
	public void setScaleFont(Font fon) {
	   pvScale.setFont(fon);
	   tmScale.setFont(pvScale.getFont());
	   doLayout();
	   repaint();
	}
	
	public Font getScaleFont() {
	   return(pvScale.getFont());
	}
	
	public void setScaleColor(Color col) {
	   pvScale.setForeground(col);
	   tmScale.setForeground(pvScale.getForeground());
	   repaint();
	}
	
	public Color getScaleColor() {
	   return(pvScale.getForeground());
	}
	
	public void setBorderColor(Color col) {
	   border.setColor(col);
	   repaint();
	}
	
	public Color getBorderColor() {
	   return(border.getColor());
	}
	
	public void setBorderWidth(int n) {
	   border.setWidth(n);
	   doLayout();
	   repaint();
	}
	
	public int getBorderWidth() {
	   return(border.getWidth());
	}
	
    private void readObject(ObjectInputStream s) throws IOException {
        try {
            s.defaultReadObject();
            // A stream with no legend field leaves it null, because deserialization runs neither
            // field initializers nor this class's constructor. The rebuilt legend copies only the
            // chart background and pen 0's colour.
            if (legend == null) {
            	legend = new PenLegend();
            	legend.setBackground(chart.getBackground());
            	legend.setPenColor(0, chart.getPenColor(0));
            }
        } catch (ClassNotFoundException e) {
            // The error is only logged; the object keeps whatever defaultReadObject read.
            System.err.println("ClassNotFoundException reading ChartGui object: " + e.getMessage());
        }
    }
    


}
