package com.prinofen.widgets;

import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * MotorControl 
 */
public class MotorControl extends Panel implements GraphicalObject, Serializable {

  /** Serial-ID für Serialisierung */
  static final long serialVersionUID = 1780191957457512708L;

  /**
	 * Constructor for MotorControl.
	 * 
	 */
	public MotorControl() {
		super();
		
		border   =new Border();
		label    =new HLabel();
    
		control  =new Panel();
		light    =new IndicatorLight();
		topBtn   =new PushButton();		
		btmBtn   =new PushButton();
    
		// Wrapper.BORDER_WIDTH is static, so this changes the value for every component that reads
		// it, not just this one.
		InitWrapper();
		
		// The children draw no frame of their own, and the single outer Border paints the frame.
		light.setBorderWidth(0);
		topBtn.setBorderWidth(0);
    btmBtn.setBorderWidth(0);
    
    // setBackground is overridden to also colour control and light, so this call must stay after
    // both are created.
    setBackground(Color.lightGray);

    final GridBagConstraints gc=new GridBagConstraints();
		
    control.setLayout(new GridBagLayout());
    
    // The light in row 0 takes all extra space (weight 1, fill BOTH). The buttons below get weight
    // 0 and only stretch horizontally.
    gc.gridx     =0;
    gc.gridy     =0;
    gc.gridwidth =1;
    gc.gridheight=1;
    gc.weightx   =1;
    gc.weighty   =1;
    gc.fill      =GridBagConstraints.BOTH;
    control.add(light, gc);
    
    gc.gridy++;
    gc.weightx=0;
    gc.weighty=0;
    gc.fill   =GridBagConstraints.HORIZONTAL;
    gc.insets =new Insets(2, 2, 2, 2);
    control.add(topBtn, gc);
    
    gc.gridy++;
    // Dropping the top inset leaves a 2 px gap between the buttons instead of 4. Changing gc after
    // add does not affect the earlier children, because GridBagLayout keeps a copy of the
    // constraints, insets included.
    gc.insets.top=0;
    control.add(btmBtn, gc);
    
    // With a null layout, doLayout places the border, control and label by hand.
    setLayout(null);
		add(control);
	}
	
	/**
	 * Metodo InitWrapper
	 *
	 */
	protected void InitWrapper() {
		Wrapper.BORDER_WIDTH=4;
		
		Wrapper.BORDER_WIDTH_X2=Wrapper.BORDER_WIDTH*2;		
	}
	
	/**
	 * Metodo serverChanged
	 * 
	 * @see com.prinofen.gde.GraphicalObject#serverChanged(com.prinofen.factorycast.ServerChangeEvent)
	 */
	public void serverChanged(ServerChangeEvent e) {
		light.serverChanged(e);
    topBtn.serverChanged(e);
    btmBtn.serverChanged(e);
	}

	/**
	 * Metodo enableUserInput
	 * 
	 * @see com.prinofen.gde.GraphicalObject#enableUserInput()
	 */
	public void enableUserInput() {
    topBtn.enableUserInput();
    btmBtn.enableUserInput();
	}

	/**
	 * Metodo disableUserInput
	 * 
	 * @see com.prinofen.gde.GraphicalObject#disableUserInput()
	 */
	public void disableUserInput() {
    topBtn.disableUserInput();
    btmBtn.disableUserInput();
	}

	/**
	 * Metodo getStatus
	 * 
	 * @see com.prinofen.gde.GraphicalObject#getStatus()
	 */
	public String getStatus() {
		// A button error takes priority. Otherwise the light's status is returned, whether or not
		// the light is in error.
		if(topBtn.isErrorStatus()) {
			return topBtn.getStatus();
		} else if(btmBtn.isErrorStatus()) {
			return btmBtn.getStatus();
		} else {
			return light.getStatus();
		}
	}

	/**
	 * Metodo isErrorStatus
	 * 
	 * @see com.prinofen.gde.GraphicalObject#isErrorStatus()
	 */
	public boolean isErrorStatus() {
		return light.isErrorStatus() || topBtn.isErrorStatus() || btmBtn.isErrorStatus();
	}

	/**
	 * Metodo paint
	 * 
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(final Graphics g) {
		// Label painten		
		label.paint(g);
		
		// Rahmen painten
		border.paint(g);
		
		// Alles andere jetzt!
		super.paint(g);
    
    control.repaint();
    light.repaint();
		
		// Another component may have changed the static border width, so painting restores 4.
		if(Wrapper.BORDER_WIDTH!=4) {
			InitWrapper();
		}
	}

	/**
	 * Metodo setBounds
	 * 
	 * @see java.awt.Component#setBounds(int, int, int, int)
	 */
	public void setBounds(int x, int y, int w, int h) {
		final Dimension od=getSize();
		final Dimension md=getMinimumSize();
		
		// Width and height never fall below getMinimumSize. The size read before super.setBounds
		// decides below whether a relayout is needed.
		if(w<md.width) {
			w=md.width;
		}
		
		if(h<md.height) {
			h=md.height;
		}
		
		super.setBounds(x, y, w, h);
		
		// Bei Positionsaenderungen besteht keine Notwendigkeit
		// zur Layout-Neuberechnung. Wird nur die Dimension
		// geaendert, so aendert sich das Layout (i.a.!).
		if(od.width!=w||od.height!=h) {	
			doLayout();
		}
	}

	/**
	 * Metodo setName
	 * 
	 * @see java.awt.Component#setName(java.lang.String)
	 */
	public void setName(String name) {
		super.setName(name);
    
    light.setName(name);
    topBtn.setName(name);
    btmBtn.setName(name);
	}
	
	/**
	 * Setzt die Hintergrundfarbe des Objektes
	 * 
	 * @param c Farbe
	 */
	public void setBackground(final Color c) {
		super.setBackground(c);
    control.setBackground(c);
		light.setBackground(c);
	}
	
	/**
	 * Setzt die Farbe der Umrandung
	 * 
	 * @param color Farbe
	 */
	public void setBorderColor(final Color color) {
		border.setColor(color);
		repaint();
	}

	/**
	 * Liesst die Farbe der Umrandung
	 * 
	 * @return Farbe
	 */
	public Color getBorderColor() {
		return border.getColor();
	}
	
	/**
	 * Setzt die Dicke der Umrandung
	 * 
	 * @param width Dicke der Umrandung
	 */
	public void setBorderWidth(final int width) {
		border.setWidth(width);
		
		// The frame thickness feeds doLayout, so the children are repositioned before the repaint.
		doLayout();
		repaint();
	}

	/**
	 * Liesst die Dicke der Umrandung
	 * 
	 * @return Dicke der Umrandung
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}
	
	/**
	 * Setzt den Text des Labels
	 * 
	 * @param lbl Text des Labels
	 */
	public void setLabel(final String lbl) {
		label.setText(lbl);
		
		doLayout();
		repaint();
	}

	/**
	 * Liesst den Text des Labels
	 * 
	 * @return Text des Labels
	 */
	public String getLabel() {
		return label.getText();
	}
	
	/**
	 * Setzt die Textfarbe des Labels
	 * 
	 * @param color Textfarbe des Labels
	 */
	public void setLabelColor(final Color color) {
		label.setForeground(color);
		repaint();
	}

	/**
	 * Liesst die Textfarbe des Labels
	 * 
	 * @return Textfarbe des Labels
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}
	
	/**
	 * Setzt den Font vom Label
	 * 
	 * @param font Font vom Label
	 */
	public void setLabelFont(final Font font) {
		label.setFont(font);
		
		doLayout();
		repaint();
	}

	/**
	 * Liesst den Font vom Label
	 * 
	 * @return Font vom Label
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

  /**
	 * Returns the indicator.
	 * @return IndicatorLight
	 */
	public IndicatorLight getIndicator() {
		return light;
	}

	/**
	 * Returns the topButton.
	 * @return PushButton
	 */
	public PushButton getTopButton() {
		return topBtn;
	}

	/**
	 * Returns the bottomButton.
	 * @return PushButton
	 */
	public PushButton getBottomButton() {
		return btmBtn;
	}
	
	/**
	 * Metodo doLayout
	 * 
	 * @see java.awt.Component#doLayout()
	 */
	public void doLayout() {
		final Dimension d=getSize();
		final Rectangle r=new Rectangle();
		
		// Rahmen
		border.setBounds(new Rectangle(0,0,d.width, d.height));
		// The border's minimum height is taken as the frame thickness on both axes, half on each
		// side. Example: at 100x60 with bd=8 and a label height of 14, the control gets (4,4) with
		// size 92x38 and the label gets (4,42) with size 92x14.
		final int bd=border.getMinimumSize().height;
		d.width-=bd;
		d.height-=bd;
		
		// Label
		final int lh=label.getMinimumSize().height;
		d.height-=lh;
		final int border_offset=bd/2;
		r.setBounds(border_offset, border_offset, d.width, d.height);
    control.setBounds(r);
    control.doLayout();
    
    r.y+=d.height;
    r.height=lh;
		label.setBounds(r);
	}
	
	/**
	 * Metodo getMinimumSize
	 * 
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
    final Dimension dc=control.getMinimumSize();
		final Dimension dl=label.getMinimumSize();
		final Dimension db=border.getMinimumSize();
		
    // Width is the border plus the wider of label and control. The heights add up because the
    // label sits below the control.
    final int w=db.width+(dl.width>dc.width?dl.width:dc.width);
		final int h=db.height+dc.height+dl.height;
		
		return new Dimension(w,h);
	}
	
	public Dimension getPreferredSize() {
		final Dimension size=getMinimumSize();
		// The preferred size is the minimum plus 50 px in width and 30 px in height.
		size.width+=50;
		size.height+=30;
		
		return size;
	}

	private Border border;
	private HLabel label;
  protected Panel control;
  protected IndicatorLight light;
  protected PushButton topBtn, btmBtn;
}
