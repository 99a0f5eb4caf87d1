package com.prinofen.widgets;

/**
 * Property editor of DIndicator's format: the int value DIndicatorGui.DEC_FORMAT, HEX_FORMAT,
 * BIN_FORMAT, TIME_FORMAT or ASCII_FORMAT, offered as its name in the configured language.
 */
public class FormatEditor extends KeyTagEditor {

	public FormatEditor() {
		super(new String[] { "FMT_DEC", "FMT_HEX", "FMT_BIN", "FMT_TIME", "FMT_ASCII" });
	}
}
