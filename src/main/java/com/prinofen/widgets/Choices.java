package com.prinofen.widgets;

import java.io.Serializable;

/**
 * A list of values and their labels: labels[i] belongs to values[i].
 */
public class Choices implements Serializable {

	static final long serialVersionUID = 6380915572841370416L;

	public long[] values;
	public String[] labels;

	public Choices(long[] values, String[] labels) {
		this.values = values;
		this.labels = labels;
	}
}
