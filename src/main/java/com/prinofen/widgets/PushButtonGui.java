package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the push button: a raised 3-D face with the button label, the widget's label
 * below, all in a border. The face sinks while the mouse is pressed on it; a release on the face
 * fires an ActionEvent. It is a Panel, as ExtPushButtonGui, so that a display editor can select
 * it.
 */
public class PushButtonGui extends Panel implements Serializable {

	static final long serialVersionUID = 2144717010926453628L;

	// space between the face's edge and the button label
	private static final int PAD = 6;

	private Border border = new Border();
	private HLabel label = new HLabel();
	// the button face
	private Rectangle face = new Rectangle();

	private String buttonLabel = "";
	private Color buttonBackground = Color.lightGray;
	private Color buttonForeground = Color.black;
	private Font buttonFont = new Font("SansSerif", Font.BOLD, 12);

	// true while the mouse is pressed on the face
	private transient boolean pressed;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector actionListeners = new Vector();

	public PushButtonGui() {
		// No layout manager: doLayout places the face and the label.
		setLayout(null);
		addMouseListener(new Input());
	}

	public void addActionListener(ActionListener l) {
		actionListeners.addElement(l);
	}

	public void setButtonLabel(String s) {
		buttonLabel = s;
		doLayout();
		repaint();
	}

	public String getButtonLabel() {
		return buttonLabel;
	}

	public void setButtonBackground(Color c) {
		buttonBackground = c;
		repaint();
	}

	public Color getButtonBackground() {
		return buttonBackground;
	}

	public void setButtonForeground(Color c) {
		buttonForeground = c;
		repaint();
	}

	public Color getButtonForeground() {
		return buttonForeground;
	}

	public void setButtonFont(Font f) {
		buttonFont = f;
		doLayout();
		repaint();
	}

	public Font getButtonFont() {
		return buttonFont;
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
	 * The face, raised or (pressed) sunk with the text one pixel down and right; the text is grey
	 * while input is disabled.
	 */
	public void paint(Graphics g) {
		g.setColor(buttonBackground);
		g.fill3DRect(face.x, face.y, face.width, face.height, !pressed);
		FontMetrics fm = g.getFontMetrics(buttonFont);
		int x = face.x + (face.width - fm.stringWidth(buttonLabel)) / 2;
		int y = face.y + (face.height - fm.getHeight()) / 2 + fm.getAscent();
		if (pressed) {
			x++;
			y++;
		}
		g.setColor(isEnabled() ? buttonForeground : Color.gray);
		g.setFont(buttonFont);
		g.drawString(buttonLabel, x, y);

		label.paint(g);
		border.paint(g);
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();

		if (w < min.width) w = min.width;
		if (h < min.height) h = min.height;

		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	/**
	 * The face fills the space above the label.
	 */
	public void doLayout() {
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int bw = border.getMinimumSize().height;
		d.width -= bw;
		d.height -= bw;
		int off = bw / 2;

		int lh = label.getMinimumSize().height;
		int h = d.height - lh;
		face = new Rectangle(off, off, d.width, h);
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(buttonFont);
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(fm.stringWidth(buttonLabel) + 2 * PAD, l.width) + b.width;
		int height = fm.getHeight() + 2 * PAD + l.height + b.height;
		return new Dimension(width, height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 10;
		return d;
	}

	/**
	 * The user's mouse: a press on the face sinks it, the release raises it and, on the face,
	 * fires the ActionEvent; nothing while input is disabled.
	 */
	private class Input extends MouseAdapter implements Serializable {
		static final long serialVersionUID = -3190857146467330862L;

		public void mousePressed(MouseEvent e) {
			if (isEnabled() && face.contains(e.getX(), e.getY())) {
				pressed = true;
				repaint();
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (!pressed)
				return;
			pressed = false;
			repaint();
			if (isEnabled() && face.contains(e.getX(), e.getY())) {
				ActionEvent a = new ActionEvent(PushButtonGui.this, ActionEvent.ACTION_PERFORMED, buttonLabel);
				Vector l = (Vector) actionListeners.clone();
				for (int i = 0; i < l.size(); i++)
					((ActionListener) l.elementAt(i)).actionPerformed(a);
			}
		}
	}
}
