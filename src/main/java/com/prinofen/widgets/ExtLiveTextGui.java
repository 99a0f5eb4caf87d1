package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Vector;

/**
 * Drawing part of the text writer: a text field in the widget showing the text (svalue) and
 * taking the user's. The field takes the widget's font and colours. Enter in the field fires
 * inputActionPerformed.
 *
 * Painting brings the field to svalue unless the user has edited it: text typed is left alone
 * until Enter confirms it; after that the field follows svalue again, so the next value shows
 * what the PLC holds.
 */
public abstract class ExtLiveTextGui extends Panel implements Serializable {

	static final long serialVersionUID = -4700735004608745542L;

	// space above and below the text in the field, and the smallest width
	private static final int FIELD_PAD = 8;
	private static final int MIN_WIDTH = 30;

	/** The field the text is shown and typed in. */
	protected TextField input = new TextField();

	/** The text to show; null shows as empty. */
	protected transient String svalue;

	// the text the field held when it last followed svalue or was confirmed: while the field
	// still holds it, the user has not edited it
	private String shown = "";

	// the beans register in their constructors, so the list is saved with the widget
	private Vector inputActionListeners = new Vector();

	public ExtLiveTextGui() {
		// No layout manager: doLayout places the field.
		setLayout(null);
		setBackground(Color.white);
		setForeground(Color.black);
		setFont(new Font("SansSerif", Font.PLAIN, 12));
		input.addActionListener(new Enter());
		add(input);
	}

	public void addInputActionListener(InputActionListener l) {
		inputActionListeners.addElement(l);
	}

	/**
	 * Switches user input, the field's included.
	 */
	public void setEnabled(boolean f) {
		super.setEnabled(f);
		input.setEnabled(f);
	}

	public void paint(Graphics g) {
		String text = svalue != null ? svalue : "";
		if (input.getText().equals(shown)) {
			if (!text.equals(shown))
				input.setText(text);
			shown = text;
		}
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

	/** The number of characters the field is sized for. */
	public abstract short getMaxLength();

	/** Is the field centred across the widget, or else at its left? */
	public abstract boolean isCentered();

	/**
	 * The field wide enough for getMaxLength() characters, no wider than the widget, centred or
	 * at the left as isCentered() says, and centred vertically.
	 */
	public void doLayout() {
		Dimension d = getSize();
		int fh = getFieldHeight();
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
		int fw = Math.min(d.width, fm.charWidth('m') * getMaxLength() + FIELD_PAD);
		input.setBounds(isCentered() ? (d.width - fw) / 2 : 0, (d.height - fh) / 2, fw, fh);
	}

	public Dimension getMinimumSize() {
		return new Dimension(MIN_WIDTH, getFieldHeight());
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 120;
		return d;
	}

	private int getFieldHeight() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
		return fm.getHeight() + FIELD_PAD;
	}

	/**
	 * Enter in the field: the text typed is confirmed and the listeners are told, while input is
	 * enabled.
	 */
	private class Enter implements ActionListener, Serializable {
		static final long serialVersionUID = -6617212716393599170L;

		public void actionPerformed(ActionEvent e) {
			if (!isEnabled())
				return;
			shown = input.getText();
			ActionEvent a = new ActionEvent(ExtLiveTextGui.this, ActionEvent.ACTION_PERFORMED, shown);
			Vector l = (Vector) inputActionListeners.clone();
			for (int i = 0; i < l.size(); i++)
				((InputActionListener) l.elementAt(i)).inputActionPerformed(a);
			repaint();
		}
	}
}
