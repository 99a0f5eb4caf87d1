/*
 * Draws a vertical bargraph widget inside a border, with a label beneath. paint draws the bar
 * under an overlay image. When both the local error flag and the global GdeTopPanel flag are set,
 * it draws a fallback image with the value as text instead, and it paints the label and border
 * last. doLayout divides the component among border, bar and label. The geometry accessors only
 * forward to the bar, so derived widgets can position the filled part before it is painted. Each
 * instance also forces the shared Wrapper border width to 4.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

public class ExtBargraphGui extends IndicatorGui implements Serializable
{
  static final long serialVersionUID =-5004871052658539372L;

  protected VScale scale = new VScale(false);
  protected VBarBargraph bar = new VBarBargraph();
  private Font font;
  public int ix;
  /** Boolean do not display image error */
  protected boolean bstatusError = false;

  /** constructor. */
  public ExtBargraphGui()
  {
    super();
    font = new Font("SansSerif", Font.PLAIN, 12);
    ix = 5;
    InitWrapper();
    // The scale copies the bar's range once here; later changes to the bar's limits are not passed
    // on by this class.
    scale.setMinimum(bar.getMinimum());
    scale.setMaximum(bar.getMaximum());
  }

  public void paint(Graphics g)
  {
       // Tracer le bargraph et son image de fond.
       GenericImageLoader image = new GenericImageLoader();
       // Both flags must be true for the fallback; with only one set, the normal bar and overlay
       // are drawn.
       if((bstatusError) && (GdeTopPanel.bWidgeterror))
       {
           g.drawImage(image.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);

           // *** Tracer la valeur :
           String snewtext = "<"+bar.value+">";
           FontMetrics fm = g.getFontMetrics(font);

           // The text starts seven descents left of centre and is clamped to the box edge: box x
           // 10, width 40, descent 3 gives 10+20-21=9, clamped to 10.
           int textX = bar.box.x + ((bar.box.width/2)-7*(fm.getDescent()));
           if (textX < bar.box.x)
               textX = bar.box.x;
           // Puts the baseline where the text line is vertically centred in the box.
           int textY =  bar.box.y + ((bar.box.height + fm.getHeight()) / 2 - fm.getDescent());

           g.setColor(Color.black);
           g.drawString(snewtext, textX, textY);
       }
       else
       {
          bar.paint(g);

          g.drawImage(image.iDownloadImage("Bargraph.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
       }
    
    // Draw the label and border.
    label.paint(g);
    border.paint(g);
    // Resets the shared width to 4 if anything changed it, but leaves it alone when it is 0.
    if (Wrapper.BORDER_WIDTH != 0)
        InitWrapper();
  }

  private void InitWrapper()
  {
      // These are static fields of Wrapper, so the values apply to every user of Wrapper, not only
      // this widget.
      Wrapper.BORDER_WIDTH=4;
      Wrapper.BORDER_WIDTH_X2=  Wrapper.BORDER_WIDTH*2;
  }

  Scale getScale()
  {
    return scale;
  }

  Bar getBar()
  {
    return bar;
  }

  public void setPrecision(int precision)
  {
    scale.setPrecision(precision);
    // Precision is kept on the scale; the widget is laid out and repainted after it changes.
    doLayout();
    repaint();
  }

  public int getPrecision()
  {
    return scale.getPrecision();
  }

  public void doLayout()
  {
    Dimension d = getSize();

    // Manage the border first.
    border.setBounds(new Rectangle(0, 0, d.width, d.height));
    // The border's minimum height serves as its thickness on both axes, and half of it offsets the
    // bar and the label.
    int borderWidth = border.getMinimumSize().height;
    
    d.width-=borderWidth;
    d.height-=borderWidth;
    
    // Manage the label next.
    int labelHeight = label.getMinimumSize().height;
    int height = d.height - labelHeight;

    // Place the bar within the border.
    bar.setBounds(new Rectangle(borderWidth/2, borderWidth/2, d.width, height));
    label.setBounds(new Rectangle(borderWidth/2, borderWidth/2+height, d.width, labelHeight));
  }

  public Dimension getPreferredSize()
  {
    Dimension d = getMinimumSize();
    // The preferred size is the minimum plus a fixed margin of 60 by 90 pixels.
    d.width+=60;
    d.height+=90;
    return d;
  }
  
  public Dimension getMinimumSize()
  {
    Dimension scaleMinimum = scale.getMinimumSize();
    Dimension barMinimum = bar.getMinimumSize();
    Dimension labelMinimum = label.getMinimumSize();
    Dimension borderMinimum = border.getMinimumSize();

    // Width is scale plus bar side by side, widened to the label if that is wider, plus the
    // border; height is the taller of scale and bar plus the border and the label.
    int minWidth = scaleMinimum.width + barMinimum.width;

    // Try not to cut the label off (bad looking).
    if (labelMinimum.width > minWidth)
    {
      minWidth = labelMinimum.width;
    }

    minWidth += borderMinimum.width;

    int minHeight = scaleMinimum.height;

    if (barMinimum.height > minHeight)
    {
      minHeight = barMinimum.height;
    }

    minHeight += (borderMinimum.height + labelMinimum.height);

    return new Dimension(minWidth, minHeight);
  }
    
    /**
     * These accessors only forward to the bar; derived paint methods call the setters with freshly
     * computed rectangles on each paint, before the bar is drawn.
     */
    public void setBargraphDerive(boolean b)
    {
    	bar.setBargraphDerive(b);
    }
    
    boolean getBargraphCarre()
    {
    	return bar.getBargraphCarre();
    }
 
    public void setix(int ix)
    {
    	bar.setix(ix);
    }
    
    int getix()
    {
    	return bar.getix();
    }
    
    public void setiy(int iy)
    {
    	bar.setiy(iy);
    }
    
    int getiy()
    {
    	return bar.getiy();
    }
    
    public void setiwidth(int iwidth)
    {
    	bar.setiwidth(iwidth);
    }
    
    int getiwidth()
    {
    	return bar.getiwidth();
    }
    
    public void setiheight(int iheight)
    {
    	bar.setiheight(iheight);
    }
    
    int getiheight()
    {
    	return bar.getiheight();
    }
    
    public void setixbar(int ixbar)
    {
    	bar.setixbar(ixbar);
    }
    
    int getixbar()
    {
    	return bar.getixbar();
    }
    
    public void setiybar(int iybar)
    {
    	bar.setiybar(iybar);
    }
    
    int getiybar()
    {
    	return bar.getiybar();
    }
    
    public void setiwidthbar(int iwidthbar)
    {
    	bar.setiwidthbar(iwidthbar);
    }
    
    int getiwidthbar()
    {
    	return bar.getiwidthbar();
    }
    
    public void setiheightbar(int iheightbar)
    {
    	bar.setiheightbar(iheightbar);
    }
    
    int getiheightbar()
    {
    	return bar.getiheightbar();
    }
}
