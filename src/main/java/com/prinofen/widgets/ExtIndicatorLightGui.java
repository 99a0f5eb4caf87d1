package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

/**
*<B><FONT SIZE="+1" COLOR="#FF0080">DESCRIPTION</FONT></B>
* la classe ExtIndicatorLightGui permet de cr??er un objet graphique
*/
public class ExtIndicatorLightGui extends Canvas implements Runnable,Serializable {

	static final long serialVersionUID = 9045719959812046152L;
	/**
	 * Etat du voyant (allum?? ou ??teint)
	 */
	private boolean on;
	/**
	 * Bordure du voyant
	 */
	private Border border = new Border();
	/**
	 * Affichage du textes
	 */
	private ExtLight display = new ExtLight(this);
	/**
	 * Label du voyant
	 */
	private HLabel label = new HLabel();
	/**
	 * Thread de clignotement
	 */
	private transient Thread flasher;
	/**
	 * Etat du label lorsque le voyant clignotte
	 */
	public transient boolean fFlash;
	/**
	 * Etat de rafraichissement du label en mode clignotement
	 */
	private transient boolean fPainted;
	/**
	 * Valeur de la propri??t?? pointant sur la donn??e du Plc
	 */
	private boolean value = false;
	/**
	 * Texte propri??t?? lorsque l'??tat est ?? on
	 */
	private String onWord = "";
	/**
	 * Font de la valeur associ??e utilis??e lors de l'??tat ?? on
	 */
	private Font onFont = new Font("SansSerif",Font.PLAIN,12);
	/**
	 * Texte propri??t?? lorsque l'??tat est ?? off
	 */
	private String offWord="";
	/**
	 * Font de la valeur associ??e utilis??e lors de l'??tat ?? off
	 */
	private Font offFont = new Font("SansSerif",Font.PLAIN,12);
	/**
	 * Fr??quence de clign??tement
	 */
	private int flashDelay = 0;
	/**
	 * Etat de l'inversion
	 */
	public boolean fInvert=false;
	/**
	 * Nom du fichier image lors de l'??tat ?? Off
	 */
	private String OffBitmap = "GreenLamp05_Off.png"; 
	/**
	 * Nom du fichier image lors de l'??tat ?? On
	 */
	private String OnBitmap = "GreenLamp05_On.png"; 
	/**
	 * Couleur du premier plan lors de l'??tat ?? Off
	 */
	private Color OffWordForeground = Color.black;
	/**
	 * The text colour when the lamp is on. It pairs with OffWordForeground.
	 */
	private Color onForegrnd = Color.black;
	
	private Component parent;
	
	//declaration de la variable status en erreur
	protected boolean bstatusError = false;
	 
	/**
	 * The constructor sets the shared static Wrapper border widths. This affects every user of
	 * Wrapper, not just this instance.
	 */
	public ExtIndicatorLightGui(){
		
		InitWrapper();
	}
	/**
	 * paint also drives the flasher. A delay of 0 stops the thread, and a positive delay with no
	 * thread starts one, so flashing begins only after the first paint.
	 */
	public synchronized void paint(Graphics g){
	
		if (flashDelay == 0 && flasher != null) {
				stopFlasher();
		}
		else if (flashDelay > 0 && flasher == null) {
			flasher = new Thread(this);
			flasher.start();
		}
	
		GenericImageLoader image = new GenericImageLoader();
		// etat affiche, en tenant compte de l'inversion
		on = fInvert ? !display.getValue() : display.getValue();
		// In error, the default image replaces the lamp and flashing stops. The next paint
		// restarts the thread if flashDelay is still positive.
		if(bstatusError && GdeTopPanel.bWidgeterror){
			g.drawImage(image.iDownloadImage("Default.png"), display.box.x, display.box.y, display.box.width, display.box.height,this);
			stopFlasher();
		}else if (on) {
			// Only the on state blinks: while fFlash is true it shows the Off bitmap. An off lamp
			// never alternates.
			if (!fFlash)
				g.drawImage(image.iDownloadImage(getOnBitmap()), display.box.x, display.box.y, display.box.width, display.box.height,this);
		 
			else
				g.drawImage(image.iDownloadImage(getOffBitmap()), display.box.x, display.box.y, display.box.width, display.box.height,this);
		}else if(!on)
			g.drawImage(image.iDownloadImage(getOffBitmap()), display.box.x, display.box.y, display.box.width, display.box.height,this);
			
		// Text colour, word and font follow the on state, not the flash phase.
		Color foregrnd = on ? onForegrnd : OffWordForeground;
		String word = on ? onWord : offWord;
		Font fnt = on ? onFont : offFont;
		Shape oldclip = g.getClip();
		FontMetrics fm = g.getFontMetrics(fnt);
		// The text is centred horizontally. If it is wider than the box, it is pinned to the left
		// edge. For example, box x=10, width 40, text 60: 10+(-20)/2=0, clamped to 10.
		int x = display.box.x + (display.box.width - fm.stringWidth(word))/2 ;
		if (x < display.box.x ) {
			x = display.box.x;
		}
		// The baseline centres the text vertically. For example, box y=0, height 30, font height
		// 14, descent 3: (30+14)/2-3 = 19.
		int y = display.box.y + (display.box.height + fm.getHeight())/2 - fm.getDescent();
		g.setColor(foregrnd);
		g.setFont(fnt);
		// Clipping keeps the text inside the display box. The previous clip is restored before the
		// label and border paint.
		g.setClip(display.box);
		g.drawString(word,x,y);
		g.setClip(oldclip);
		label.paint(g);
		border.paint(g);
		
		//initi the static veriable in wrapper
		if(Wrapper.BORDER_WIDTH != 0){
			// Repeated while BORDER_WIDTH is nonzero, so any other value written to it is reset to
			// 4 on each paint.
			InitWrapper();
		} 
	}
	
 	private  void InitWrapper(){
 	    Wrapper.BORDER_WIDTH=4;
        Wrapper.BORDER_WIDTH_X2=Wrapper.BORDER_WIDTH*2;		
	}
	
	/**
	 * The flasher runs holding this object's monitor. wait releases the lock, so paint and
	 * stopFlasher can run in between.
	 */
	public synchronized void run() {
		// On n'a pas encore dessin??
		fPainted = false;
		while (flasher == Thread.currentThread()) {
			// Interruption is ignored. The loop only ends when flasher is no longer this thread
			// (stopped, or stopped and replaced), and stopFlasher's notify ends the wait early.
			try { wait(flashDelay);	} catch (InterruptedException e) { }
			if (flasher == Thread.currentThread()) {
				// On inverse le sens du gestionnaire de clign??tement
				fFlash = !fFlash;
				boolean shownValue=fInvert ? !value : value;
				// Only a lamp shown on (after the inversion) is repainted each tick, so an off lamp
				// costs nothing while flashing.
				if(fInvert ? !display.getValue() : display.getValue()) this.repaint();
				if (shownValue || !fPainted) {
					Graphics g = getGraphics();
					if (g != null)
						g.dispose();
					fPainted = true;
				}			
			}
		}
	}

	/**
	 * permet de d??finir la fr??quence de clign??tement 
	 */
	public void setFlashInterval(int interval) {
		// 0 turns flashing off. Other values are clamped to 200..2000 ms, so 50 and -5 become 200,
		// and 5000 becomes 2000.
		if (interval == 0) {
			flashDelay = 0;
		} else {
			flashDelay = Math.min(Math.max(interval, 200), 2000);
		}
		fPainted = false;
		// The repaint makes paint start or stop the flasher for the new delay.
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la fr??quence de clign??tement 
	 */
	public int getFlashInterval() {
		return flashDelay;
	}
	
	/**
	 * permet de recalculer les dimensions
	 */
	public void setBounds( int x, int y, int width, int height) {
		// The old size is taken before the bounds change, so layout runs only when the size really
		// changes. Sizes below the minimum are raised to it.
		Dimension size = getSize();
		Dimension minimum = getMinimumSize();
		if (width < minimum.width) width = minimum.width;
		if (height < minimum.height) height = minimum.height;
		super.setBounds(x,y,width,height);
		if (size.width != width || size.height != height) {
			doLayout();
		}
	}
	
	/** 
	 * Modifie la donn??e du voyant
	 */
	public void setValue(long value) {
		// Any nonzero value turns the lamp on.
		display.setValue(value != 0);
	}
	
	/**
	 * r??cup??re l?????tat du voyant
	 * @return l'etat du voyant sous la forme 1 ou 0
	 */
	public long getValue() {
		return display.getValue() ? 1 : 0;
	}
	
	/**
	 * permet de d??finir le label du widget
	 */
	public void setLabel(String label) {
		this.label.setText(label);
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer le label du widget
	 */
	public String getLabel() {
		return label.getText();
	}

	/**
	 * permet de d??finir la couleur du label du widget
	 */
	public void setLabelColor(Color color) {
		label.setForeground(color);
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la couleur du label du widget
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}
	
	/**
	 * permet de d??finir la fonte du label du widget
	 */
	public void setLabelFont(Font font) {
		label.setFont(font);
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la fonte du label du widget
	 */
	public Font getLabelFont() {
		return label.getFont();
	}
	
	/**
	 * permet de d??finir la couleur du texte avec le voyant ??teint du widget
	 */
	public void setOffWordForeground(Color offword) {
		OffWordForeground = offword;
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la couleur du texte avec le voyant ??teint du widget
	 */
	public Color getOffWordForeground() {
		return OffWordForeground;
	}
	
	/**
	 * permet de d??finir la couleur du texte avec le voyant allum?? du widget
	 */
	public void setOnWordForeground(Color onforegrnd) {
		onForegrnd = onforegrnd;
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la couleur du texte avec le voyant allum?? du widget
	 */
	public Color getOnWordForeground() {
		return onForegrnd;
	}
	
	/**
	 * permet de d??finir le texte avec le voyant ??teint du widget
	 */
	public void setOffWord(String offword) {
		this.offWord = offword;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer le texte avec le voyant ??teint du widget
	 */
	public String getOffWord() {
		return offWord;
	}
	
	/**
	 * permet de d??finir la fonte du texte avec le voyant ??teint du widget
	 */
	public void setOffWordFont(Font offFont) {
		this.offFont = offFont;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la fonte du texte avec le voyant ??teint du widget
	 */
	public Font getOffWordFont() {
		return offFont;
	}
	
	/**
	 * permet de d??finir le texte avec le voyant allum?? du widget
	 */
	public void setOnWord(String onword) {
		this.onWord = onword;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer le texte avec le voyant allum?? du widget
	 */
	public String getOnWord() {
		return onWord;
	}
	
	/**
	 * permet de d??finir la fonte du texte avec le voyant allum?? du widget
	 */
	public void setOnWordFont(Font onFont) {
		this.onFont = onFont;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la fonte du texte avec le voyant allum?? du widget
	 */
	public Font getOnWordFont() {
		return onFont;
	}
	
	/**
	 * permet de d??finir le bitmap utilis?? dans le widget lorsque le voyant est ??teint
	 */
	public void setOffBitmap(String OffBitmap) {
		this.OffBitmap=OffBitmap;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer le bitmap utilis?? dans le widget
	 */
	public String getOffBitmap() {
		return OffBitmap;
	}
	
	/**
	 * permet de d??finir le bitmap utilis?? dans le widget lorsque le voyant est allum?? 
	 */
	public void setOnBitmap(String OnBitmap) {
		this.OnBitmap=OnBitmap;
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer le bitmap utilis?? dans le widget lorsque le voyant est allum??  
	 */
	public String getOnBitmap() {
		return OnBitmap;
	}
	
	/**
	 * permet de d??finir la couleur de la ligne du rectangle du widget
	 */
	public void setBorderColor(Color color){
		border.setColor(color);
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la couleur de la ligne du rectangle du widget
	 */
	public Color getBorderColor(){
		return border.getColor();
	}
	
	/**
	 * permet de d??finir la largeur du cadre du widget
	 */
	public void setBorderWidth(int width){
		border.setWidth(width);
		doLayout();
		repaint();
	}
	
	/**
	 * permet de r??cup??rer la largeur du cadre du widget
	 */
	public int getBorderWidth(){
		return border.getWidth();
	}
	
	/**
	 * place la bordure, l'affichage et le label dans le widget
	 */
	public void doLayout(){
		// The border covers the whole widget. Its minimum height is the total inset on both axes.
		// The display takes what remains above the label. For example, 100x80 with inset 8 and
		// label 16 gives display (4,4,92,56) and label (4,60,92,16).
		Dimension d = getSize();
		border.setBounds(new Rectangle(0,0,d.width,d.height));
		int deltatot = border.getMinimumSize().height;
		d.width -= deltatot;
		d.height -= deltatot;
		int l = label.getMinimumSize().height;
		int h = d.height - l;
		int delta2 = deltatot / 2;
		display.setBounds(new Rectangle(delta2,delta2,d.width,h));
		label.setBounds(new Rectangle(delta2,delta2 + h,d.width,l));
	}
	
	/**
	 * permet de r??cup??rer la dimension propos?? par le widget 
	 */
	public Dimension getPreferredSize() {
		// Preferred size is the minimum plus 20 in each direction.
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		return d;
	}
	
	/**
	 * permet de r??cup??rer la dimension minimale 
	 */
	public Dimension getMinimumSize() {
		// Width is the wider of display and label, plus the border. Height stacks label, display
		// and border.
		Dimension displayminimumsize = display.getMinimumSize();
		Dimension label_minimumsize = label.getMinimumSize();
		Dimension border_minimumsize = border.getMinimumSize();
		int width = displayminimumsize.width;
		if (label_minimumsize.width > width) width = label_minimumsize.width; 
		width += border_minimumsize.width;
		int height = label_minimumsize.height + displayminimumsize.height + border_minimumsize.height;
		return new Dimension(width,height);
	}
	
	public void removeNotify() {
		// Stops the thread before the peer goes, so it does not keep repainting a removed
		// component.
		stopFlasher();
		super.removeNotify();
	}
	
	/**
	 * permet d'inverse le voyant 
	 */
	public synchronized void setInputInverted( boolean inv) {
		fInvert = inv;
		fPainted = false;
		repaint();
	}
	
	/**
	 * teste si l'entr??e est invers??e
	 */
	public boolean isInputInverted() {
		return fInvert;
	}
 
 	/**
	 * permet l'arret du thread
	 */
	public synchronized void stopFlasher() {
		// Clearing flasher ends run's loop, and notify wakes it from its wait. Resetting fFlash
		// makes the next paint show the On bitmap.
		flasher = null;
		fFlash = false;
		notify();
	}

}
