package com.prinofen.widgets;

/**
 * A selector widget as SelectorSupport sees it.
 */
public interface SelectorSupportInterface {
	/**
	 * Selects the choice of this value, without writing it back to the PLC.
	 *
	 * @return whether the value is selected afterwards (false: no choice has this value)
	 */
	boolean select(long value);
}
