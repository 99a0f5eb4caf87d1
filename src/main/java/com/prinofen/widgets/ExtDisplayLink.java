/*
 * A clickable text component: it paints a bitmap stretched over its bounds, with the label centred
 * on top and underlined when a link is set. When the mouse enters and a link exists, it finds the
 * enclosing GdeInterface and starts tracking motion. Outside edit mode, moves then show a hand
 * cursor, and clicks either load a named display or open a document. setLink drops the found
 * interface, so the lookup runs again.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeInterface;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

public class ExtDisplayLink extends Component implements MouseListener,MouseMotionListener , Serializable
{
  static final long serialVersionUID =-6188563061754647932L;
	
  /**
   * Transient, so it is null after deserialisation and is found again on the next mouse entry.
   */
  private transient GdeInterface applet;

  private static final String NO_LABEL = "";

  private String label = "?";
  private String link = "";
  private String sBitmap = "Button.gif";

  public ExtDisplayLink()
  {
    super();
    InitWrapper();
    addMouseListener(this);
    // Calls the Component setters directly, so the overriding versions' repaint is not triggered
    // during construction.
    super.setForeground(Color.blue);
    super.setFont(new Font("SansSerif", Font.PLAIN, 14));
  }

  /**
   * Width and height are raised to the minimum size, and layout is redone only when the resulting
   * size differs from the current one.
   */
  public void setBounds(int x, int y, int w, int h)
  {
    Dimension d = getSize();
    Dimension dMin = getMinimumSize();

    if (w < dMin.width)
    {
      w = dMin.width;
    }

    if (h < dMin.height)
    {
      h = dMin.height;
    }

    super.setBounds(x, y, w, h);

    if ((d.width != w) || (d.height != h))
    {
      doLayout();
    }
  }

  public void setForeground(Color fg)
  {
    super.setForeground(fg);
    repaint();
  }

  public void setFont(Font f)
  {
    super.setFont(f);
    repaint();
  }

  public void setLink(String newLink)
  {
    // Trimmed before it is stored; a null argument throws NullPointerException.
    link = newLink.trim();
    applet = null;
    repaint();
  }

  public String getLink()
  {
    return link;
  }

  public void setLabel(String newLabel)
  {
    // An empty string is replaced by NO_LABEL; null throws on length().
    label = (newLabel.length() > 0) ? newLabel : NO_LABEL;
    repaint();
  }

  public String getLabel()
  {
    return label;
  }

  public void setBitmap(String s)
  {
    sBitmap=s;
    doLayout();
    repaint();
  }

  public String getBitmap()
  {
      return sBitmap;
  }

  public Dimension getPreferredSize()
  {
    Dimension d = getMinimumSize();
    d.width+= 30;
    d.height+= 20;
    return d;
  }

  /**
   * Exactly fits the label in the current font, measured with the default toolkit's metrics rather
   * than this component's graphics.
   */
  public Dimension getMinimumSize()
  {
    Toolkit tk=Toolkit.getDefaultToolkit();
    FontMetrics fm=tk.getFontMetrics(getFont());
    int width=fm.stringWidth(label);
    int height=fm.getHeight();

    return (new Dimension(width, height));
  }

  public void paint(Graphics g)
  {
      GenericImageLoader image = new GenericImageLoader();
      Dimension size = this.getSize();
      g.drawImage(image.iDownloadImage(getBitmap()), 0, 0, size.width, size.height, this);
    FontMetrics fm = g.getFontMetrics(this.getFont());
    int textWidth=fm.stringWidth(label);
    // Centres the text horizontally: width 100 and text width 40 give textX 30; textY puts the
    // baseline at the vertical centre.
    int textX = (size.width-textWidth)/2;
    int textY = ((size.height + fm.getHeight()) / 2 - fm.getDescent());

    g.setFont(this.getFont());
    g.setColor(this.getForeground());
    g.drawString(label, textX, textY);

    if (link.length() > 0)
    {
      // The underline runs along the baseline across the label's measured width.
      g.drawLine(textX, textY, textX+textWidth, textY);
    }
    if (Wrapper.BORDER_WIDTH != 0)
        InitWrapper();
  }

  private void InitWrapper()
  {
      Wrapper.BORDER_WIDTH=4;
      Wrapper.BORDER_WIDTH_X2=  Wrapper.BORDER_WIDTH*2;
  }

  /* MOUSE LISTENER */

  public void mouseEntered(MouseEvent e)
  {
    // Need to find the applet when the mouse enters the component.
    if ((applet == null) && (link.length() > 0))
    {
      Container parent=getParent();

      // Walks up the container chain; if no ancestor implements GdeInterface, applet stays null
      // and clicks do nothing.
      while ((parent!=null) && !(parent instanceof GdeInterface))
      {
        parent = parent.getParent();
      }

      applet = (GdeInterface)parent;
      // Removing first keeps the listener from being registered twice across repeated entries.
      removeMouseMotionListener(this);
      addMouseMotionListener(this);
    }
  }

  public void mouseMoved(MouseEvent e)
  {
    // Outside edit mode, the hand cursor is set on both this component and its parent.
    if ((applet != null) && (!applet.isEditMode()))
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
  }
  
  public void mouseDragged(MouseEvent e)
  {
  }

  public void mouseClicked(MouseEvent e)
  {
    // Only a found interface outside edit mode reacts; the wait cursor is set before navigating
    // and is not reset in this class.
    if ((applet != null) && (!applet.isEditMode()))
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // A link with neither '/' nor '.', such as "Main", is treated as a display name; anything
      // else, such as "doc.html", goes to showDocument, in a new window when Shift is held.
      if ((link.indexOf('/') < 0) && (link.indexOf('.') < 0))
      {
        applet.loadDisplay(link);
      }
      else
      {
        boolean newWindow = e.isShiftDown();
        applet.showDocument(link, newWindow);
      }
    }
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }
}
