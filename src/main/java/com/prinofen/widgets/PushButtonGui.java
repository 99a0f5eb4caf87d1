package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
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
public class PushButtonGui extends InputPanel implements Serializable {

	static final long serialVersionUID = 2144717010926453628L;

	// space between the face's edge and the button label
	private static final int PAD = 6;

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

		paintLabelAndBorder(g);
	}

	/**
	 * The face fills the space above the label.
	 */
	void layoutArea(Rectangle area) {
		face = area;
	}

	Dimension getAreaSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(buttonFont);
		return new Dimension(fm.stringWidth(buttonLabel) + 2 * PAD, fm.getHeight() + 2 * PAD);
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
