package com.prinofen.widgets;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Listens for the user's confirmed input in a text widget: the text typed is to be written to the
 * PLC (Enter in the input field).
 */
public interface InputActionListener extends EventListener {
	/**
	 * The user has confirmed the text; the event's command is that text.
	 */
	void inputActionPerformed(ActionEvent e);
}
