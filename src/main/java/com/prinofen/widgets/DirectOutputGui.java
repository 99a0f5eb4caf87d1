package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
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
public class DirectOutputGui extends InputPanel implements Serializable {

	static final long serialVersionUID = -8609584722624771513L;

	// space above and below the text in the field, and its smallest width
	private static final int FIELD_PAD = 8;
	private static final int FIELD_WIDTH = 60;

	// the field the user types in
	protected TextField input = new TextField();

	// whether Enter sends: set by the bean when the text is a value it can write
	private boolean inputActionEnabled = false;

	// the beans register in their constructors, so the list is saved with the widget
	private Vector inputActionListeners = new Vector();

	public DirectOutputGui() {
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

	public void paint(Graphics g) {
		paintLabelAndBorder(g);
		super.paint(g);
	}

	/**
	 * The field across the space above the label, centred vertically.
	 */
	void layoutArea(Rectangle area) {
		int fh = getFieldHeight();
		input.setBounds(area.x, area.y + (area.height - fh) / 2, area.width, fh);
	}

	Dimension getAreaSize() {
		return new Dimension(FIELD_WIDTH, getFieldHeight());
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
