package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * What the selectors' drawing classes share: the choices and the selected one, the scale (the
 * choices' labels) properties, and the ItemEvent of a choice by the user.
 */
abstract class SelectorGui extends InputCanvas implements ItemSelectable {

	static final long serialVersionUID = 8488153119778548965L;

	Choices choices = new Choices(new long[] { 0, 1, 2 }, new String[] { "0", "1", "2" });
	// index of the selected choice, -1 when there are no choices
	int selected = 0;

	boolean scaleVisible = true;
	Color scaleColor = Color.black;
	Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);

	// the beans register in their constructors, so the list is saved with the widget
	private Vector itemListeners = new Vector();

	public void addItemListener(ItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		itemListeners.removeElement(l);
	}

	/**
	 * The label of the selected choice, or null when there are no choices.
	 */
	public Object[] getSelectedObjects() {
		return selected >= 0 ? new Object[] { choices.labels[selected] } : null;
	}

	/**
	 * The value of the selected choice, 0 when there are no choices.
	 */
	public long getSelectedValue() {
		return selected >= 0 ? choices.values[selected] : 0;
	}

	/**
	 * Selects the first choice of this value. Without such a choice the selection stays as it is.
	 * No event is fired.
	 */
	public void setSelection(long value) {
		for (int i = 0; i < choices.values.length; i++) {
			if (choices.values[i] == value) {
				selectIndex(i);
				return;
			}
		}
	}

	/**
	 * Sets the choices. The selected value stays selected when a choice still has it, else the
	 * first choice is.
	 */
	public void setChoices(Choices c) {
		long value = getSelectedValue();
		choices = c;
		selectIndex(c.values.length > 0 ? 0 : -1);
		setSelection(value);
		doLayout();
		repaint();
	}

	public Choices getChoices() {
		return choices;
	}

	public void setScaleVisible(boolean f) {
		scaleVisible = f;
		doLayout();
		repaint();
	}

	public boolean isScaleVisible() {
		return scaleVisible;
	}

	public void setScaleColor(Color c) {
		scaleColor = c;
		repaint();
	}

	public Color getScaleColor() {
		return scaleColor;
	}

	public void setScaleFont(Font f) {
		scaleFont = f;
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return scaleFont;
	}

	// the width of the widest choice label
	int widestLabel(FontMetrics fm) {
		int w = 0;
		for (int i = 0; i < choices.labels.length; i++)
			w = Math.max(w, fm.stringWidth(choices.labels[i]));
		return w;
	}

	// selects position i, or none for -1
	void selectIndex(int i) {
		selected = i;
		repaint();
	}

	/**
	 * A choice by the user: when the selection changed, the listeners are told.
	 */
	void userSelect(int i) {
		if (i == selected)
			return;
		selectIndex(i);
		ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, choices.labels[i], ItemEvent.SELECTED);
		Vector l = (Vector) itemListeners.clone();
		for (int k = 0; k < l.size(); k++)
			((ItemListener) l.elementAt(k)).itemStateChanged(e);
	}
}
