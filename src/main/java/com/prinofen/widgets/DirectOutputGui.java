package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the direct output station: a text field the user types a value in, the label
 * below, all in a border. Each edit fires a TextEvent; while the input action is enabled, Enter in
 * the field fires inputActionPerformed.
 */
public class DirectOutputGui extends Panel implements Serializable {

	static final long serialVersionUID = -8609584722624771513L;

	// space above and below the text in the field, and its smallest width
	private static final int FIELD_PAD = 8;
	private static final int FIELD_WIDTH = 60;

	private Border border = new Border();
	private HLabel label = new HLabel();
	// the field the user types in
	protected TextField input = new TextField();

	// whether Enter sends: set by the bean when the text is a value it can write
	private boolean inputActionEnabled = false;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector inputActionListeners = new Vector();

	public DirectOutputGui() {
		// No layout manager: doLayout places the field.
		setLayout(null);
		input.setFont(new Font("SansSerif", Font.PLAIN, 12));
		input.addActionListener(new Enter());
		add(input);
	}

	public void addInputActionListener(InputActionListener l) {
		inputActionListeners.addElement(l);
	}

	/**
	 * The listener hears each edit of the field (the event's source is the field).
	 */
	public void addTextListener(TextListener l) {
		input.addTextListener(l);
	}

	/**
	 * The text in the field, never null.
	 */
	public String getText() {
		return input.getText();
	}

	public void setInputActionEnabled(boolean f) {
		inputActionEnabled = f;
	}

	/**
	 * Switches user input, the field's included.
	 */
	public void setEnabled(boolean f) {
		super.setEnabled(f);
		input.setEnabled(f);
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

	public void paint(Graphics g) {
		label.paint(g);
		border.paint(g);
		super.paint(g);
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
	 * The field across the space above the label, centred vertically.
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
		int fh = getFieldHeight();
		input.setBounds(off, off + (h - fh) / 2, d.width, fh);
		label.setBounds(new Rectangle(off, off + h, d.width, lh));
	}

	public Dimension getMinimumSize() {
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int width = Math.max(FIELD_WIDTH, l.width) + b.width;
		int height = getFieldHeight() + l.height + b.height;
		return new Dimension(width, height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 40;
		d.height += 10;
		return d;
	}

	private int getFieldHeight() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(input.getFont());
		return fm.getHeight() + FIELD_PAD;
	}

	/**
	 * Enter in the field: the listeners are told while the input action and input are enabled.
	 */
	private class Enter implements ActionListener, Serializable {
		static final long serialVersionUID = 5019366339306474318L;

		public void actionPerformed(ActionEvent e) {
			if (!inputActionEnabled || !isEnabled())
				return;
			ActionEvent a = new ActionEvent(DirectOutputGui.this, ActionEvent.ACTION_PERFORMED, getText());
			Vector l = (Vector) inputActionListeners.clone();
			for (int i = 0; i < l.size(); i++)
				((InputActionListener) l.elementAt(i)).inputActionPerformed(a);
		}
	}
}
