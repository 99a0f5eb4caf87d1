package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Message display: the message its choices give for the value, in a box above the label, inside a
 * border. choices.labels[i] is the message of the value choices.values[i]; a value with no
 * message shows an empty box.
 */
public class MIndicatorGui extends DisplayGui implements Serializable {

	static final long serialVersionUID = -8926437155120475386L;

	// space around the message in the box
	private static final int TEXT_MARGIN = 3;

	/** Area of the message, above the label. */
	private Rectangle box = new Rectangle();

	private long value = 0;
	private Choices choices = new Choices(new long[] { 0, 1 }, new String[] { "Message 0", "Message 1" });
	private Color messageBackground = Color.white;
	private Color messageForeground = Color.black;
	private Font messageFont = new Font("SansSerif", Font.PLAIN, 12);

	public MIndicatorGui() {
	}

	public void paint(Graphics g) {
		g.setColor(messageBackground);
		g.fillRect(box.x, box.y, box.width, box.height);

		paintText(g, box, TEXT_MARGIN, getMessage(), messageFont, messageForeground);
		label.paint(g);
		paintBorder(g);
	}

	/** The message of the value, "" if the choices have none. */
	String getMessage() {
		for (int i = 0; i < choices.values.length && i < choices.labels.length; i++) {
			if (choices.values[i] == value)
				return choices.labels[i];
		}
		return "";
	}

	/** The border fills the whole size, the box takes the space above the label. */
	public void doLayout() {
		box = layoutLabelAndBorder();
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 10;
		return d;
	}

	/** The longest message with margins, or the label if wider, plus the border. */
	public Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(messageFont);
		int width = 0;
		for (int i = 0; i < choices.labels.length; i++)
			width = Math.max(width, fm.stringWidth(choices.labels[i]));
		return sizeWithLabelAndBorder(width + 2 * TEXT_MARGIN, fm.getHeight() + 2 * TEXT_MARGIN);
	}

	/** Shows the message of this value. */
	public void setValue(long value) {
		this.value = value;
		repaint();
	}

	public void setChoices(Choices choices) {
		this.choices = choices;
		repaint();
	}

	public Choices getChoices() {
		return choices;
	}

	public void setMessageBackground(Color c) {
		messageBackground = c;
		repaint();
	}

	public Color getMessageBackground() {
		return messageBackground;
	}

	public void setMessageForeground(Color c) {
		messageForeground = c;
		repaint();
	}

	public Color getMessageForeground() {
		return messageForeground;
	}

	public void setMessageFont(Font f) {
		messageFont = f;
		repaint();
	}

	public Font getMessageFont() {
		return messageFont;
	}
}
