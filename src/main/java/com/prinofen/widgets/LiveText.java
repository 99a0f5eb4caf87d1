package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorInt;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * ASCII text label 
 */
public class LiveText extends Canvas implements GraphicalObject, PropertyChangeListener, Serializable {
  /**
   * Fixed so saved instances stay readable. value is transient, so after loading, getValue gives
   * an empty string until new data arrives.
   */
  static final long serialVersionUID = 1624606043276780922L;
  
  private transient String value; // memorizes the current text value 
  
  private short maxLength = 1;
  private boolean fSwapBytes = false;
  private boolean fCentered = true; // center text in display area
  
  // This monitor stores the address and acts as an abstraction of the data source
  private MonitorInt monitor = new MonitorInt();
  // delegate to support the GraphicalObject interface
  private MonitorSupport support = new MonitorSupport(monitor, this);
  
  
  public LiveText() {
    InitWrapper();
    setBackground(Color.white);
    setForeground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 12));
    monitor.addPropertyChangeListener(this);
  }

  // sets the wrapper border width used by this widget
  private void InitWrapper() {
    // These are static fields, so this sets the border for every Wrapper, not just this widget.
    Wrapper.BORDER_WIDTH = 4;
    Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
  }

  /**
   * @see java.awt.Component#getMinimumSize()
   */
  public Dimension getMinimumSize() {
    int h = Toolkit.getDefaultToolkit().getFontMetrics(this.getFont()).getHeight();
    return new Dimension(30, h);
  }
  
  /**
   * @see java.awt.Component#getPreferredSize()
   */
  public Dimension getPreferredSize() {
    // preferred width is the minimum width plus a fixed margin
    Dimension d = getMinimumSize();
    d.width += 70;
    return d;
  }
   
  /**
   * @see java.awt.Canvas#paint(Graphics)
   */
  public void paint(Graphics g) {
    Dimension dim = getSize();
    FontMetrics fm = g.getFontMetrics(getFont());
    // Example: width 100 and text 40 wide give x = 30. Text wider than the area gives a negative
    // x, so it is cut on both sides.
    int x = fCentered ? (dim.width-fm.stringWidth(getValue()))/2 : 0;
    // Places the baseline so the line of text sits mid-height. For example, height 20, font height
    // 14 and descent 3 give y = 14.
    int y = (dim.height + fm.getHeight())/2 - fm.getDescent();
    
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(getValue(), x, y);
    
    // draw a 3d frame
    g.setColor(getBackground());
    g.draw3DRect(0, 0, dim.width-1, dim.height-1, true);
    
    // Puts the shared border width back if another widget changed it.
    if(Wrapper.BORDER_WIDTH!=4)
      InitWrapper();
  }

  public void serverChanged(ServerChangeEvent evt) {
    monitor.serverChanged(evt);
  }

  /**
   * @see com.prinofen.gde.GraphicalObject
   */
  public void enableUserInput() {
  }
  
  public void disableUserInput() {
  }
  
  public String getStatus() { return support.getStatus(); }
  public boolean isErrorStatus() { return support.isErrorStatus(); }
  
  /**
   * Implementation of PropertyChangeListener - listens for data changes
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Each 16-bit word holds two characters, high byte first unless swapping is on. For example,
    // 0x4142 reads "AB", or "BA" when swapped.
    if (evt.getPropertyName().equals("values")) {
      // update canvas
      short[] v = monitor.getValues();
      StringBuffer b = new StringBuffer();
      for(int i=0; i<v.length; i++) {
        byte byte1,byte2;
        if(fSwapBytes) { // is swapped in PLC
          byte1 = (byte)v[i];
          // Sign extension from the shift is harmless, because the byte cast keeps only the low 8
          // bits.
          byte2 = (byte)(v[i] >> 8);
        } else {
          byte1 = (byte)(v[i] >> 8);
          byte2 = (byte)v[i];
        }
        // A zero byte ends the text, even in the middle of a word.
        if(byte1==0) break; // any terminating NUL char ends the string
        
        // clamp to max length
        if(b.length() >= maxLength)
          break;
          
        // The mask maps the signed byte to 0..255, so bytes above 0x7F become chars 128..255 and
        // not negative values.
        b.append((char)(byte1&0xff));
        if(byte2==0)
          break;
        // clamp to max length
        if(b.length() >= maxLength)
          break;
        b.append((char)(byte2&0xff));
      }
      setValue(b.toString());
    }
  }

  /*
   * Bean accessor methods
   */

  public String getValue() {
    return value != null ? value : new String();
  }
 
  public void setValue(String value) {
    // value must not be null. Text longer than maxLength is cut to the limit.
    if(value.length() > maxLength)
      value = value.substring(0, maxLength);
    this.value = value;
    repaint();
  }
  
  public short getMaxLength() {
    return maxLength;
  }
  
  public void setMaxLength(short maxLength) {
    // Limits the length to 1..1024. Two characters fit in one word, so 5 characters need (5+1)/2 =
    // 3 words.
    this.maxLength = (short)Math.max(Math.min(maxLength, 1024), 1);
    // two bytes per word
    monitor.setQuantity((short)((this.maxLength+1)/2));
    // Cuts the current text to the new limit.
    setValue(getValue()); // a change of the max length forces a reapplying of the value 
  }
  
  
  public boolean isSwapBytesEnabled() {
    return fSwapBytes;
  }
  
  public void setSwapBytesEnabled(boolean f) {
    this.fSwapBytes = f;
  }
  
  public boolean isCentered() {
    return fCentered;
  }
  
  public void setCentered(boolean f) {
    this.fCentered = f;
    repaint();
  }
 
  /*
   * These are the basic methods of the plc values property
   */
  public String getAddress() { return monitor.getAddress(); }
  public void setAddress(String address) {
    monitor.setAddress(address);
  }
}
