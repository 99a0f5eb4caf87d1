package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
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
public class MIndicatorGui extends Canvas implements Serializable {

	static final long serialVersionUID = -8926437155120475386L;

	// space around the message in the box
	private static final int TEXT_MARGIN = 3;

	private Border border = new Border();
	private HLabel label = new HLabel();
	/** Area of the message, above the label. */
	private Rectangle box = new Rectangle();

	private long value = 0;
	private Choices choices = new Choices(new long[] { 0, 1 }, new String[] { "Message 0", "Message 1" });
	private Color messageBackground = Color.white;
	private Color messageForeground = Color.black;
	private Font messageFont = new Font("SansSerif", Font.PLAIN, 12);

	public MIndicatorGui() {
		InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	public void paint(Graphics g) {
		g.setColor(messageBackground);
		g.fillRect(box.x, box.y, box.width, box.height);

		String text = getMessage();
		FontMetrics fm = g.getFontMetrics(messageFont);
		// Centred in the box, held at its left edge when wider, and clipped to it.
		int x = box.x + (box.width - fm.stringWidth(text)) / 2;
		if (x < box.x + TEXT_MARGIN)
			x = box.x + TEXT_MARGIN;
		int y = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();
		Graphics clipped = g.create();
		clipped.clipRect(box.x, box.y, box.width, box.height);
		clipped.setColor(messageForeground);
		clipped.setFont(messageFont);
		clipped.drawString(text, x, y);
		clipped.dispose();

		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	/** The message of the value, "" if the choices have none. */
	String getMessage() {
		for (int i = 0; i < choices.values.length && i < choices.labels.length; i++) {
			if (choices.values[i] == value)
				return choices.labels[i];
		}
		return "";
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension size = getSize();
		Dimension min = getMinimumSize();
		if (w < min.width)
			w = min.width;
		if (h < min.height)
			h = min.height;
		super.setBounds(x, y, w, h);
		if (size.width != w || size.height != h)
			doLayout();
	}

	/** The border fills the whole size, the box takes the space above the label. */
	public void doLayout() {
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int b = border.getMinimumSize().height;
		d.width -= b;
		d.height -= b;
		int lh = label.getMinimumSize().height;
		int h = d.height - lh;
		box = new Rectangle(b / 2, b / 2, d.width, h);
		label.setBounds(new Rectangle(b / 2, b / 2 + h, d.width, lh));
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
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		width = Math.max(width + 2 * TEXT_MARGIN, labelSize.width);
		int height = fm.getHeight() + 2 * TEXT_MARGIN + labelSize.height;
		return new Dimension(width + borderSize.width, height + borderSize.height);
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
}
