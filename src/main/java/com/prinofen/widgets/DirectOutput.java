package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.Serializable;

/**
 * 
 * Input field that writes a scaled value to a PLC variable.
 * 
 */
public class DirectOutput extends DirectOutputGui
		implements GraphicalObject, InputActionListener, TextListener, Serializable {

	// declare the serialVersionUID
	static final long serialVersionUID = 4130676093346989617L;

	// store the "Enabled" state separately to control the effective state of
	// the component
	private transient boolean fEnabled;

	// writer and reader of the PLC variable
	protected SetNumber setter = new SetNumber();
	protected MonitorNumber monitor = new MonitorNumber();

	// implement the classes for the Write and Read monitoring
	private WriteSupport writeSupport = new WriteSupport(setter, this);
	private MonitorSupport readSupport = new MonitorSupport(monitor, this);

	// declare the Property variables
	private float minInputValue, maxInputValue;
	/**
	 * minValue and maxValue bound the PLC variable. minimum and maximum are the scale the user
	 * types in, and minInputValue..maxInputValue is kept inside that scale.
	 */
	private float minValue, maxValue;
	private float minimum, maximum;

	/**
	 * Constructor.
	 */
	public DirectOutput() {
		// initiate the listeners
		addInputActionListener(this);
		addTextListener(this);

		// setup the default properties
		minimum = 0;
		minValue = minimum;
		minInputValue = minimum;
		maximum = 100;
		maxValue = maximum;
		maxInputValue = maximum;
	}

	/*
	 * GDE & GraphicalObject methods
	 */

	/**
	 * When the DirectOutput component is included/modified on/in the GDE, the
	 * Server Properties must be given to the monitoring class.
	 */
	public void serverChanged(ServerChangeEvent serverEvent) {
		// give the event to the monitor and the setter
		monitor.serverChanged(serverEvent);
		// Reader and writer are given the same server. Without a comm bean the component is
		// disabled but fEnabled keeps the user's choice, so a later event with a comm bean
		// restores it.
		setter.serverChanged(serverEvent);
		// enable the component if necessary
		if (serverEvent.getCommBean() != null) {
			setter.enableAccessChecking(serverEvent.getVarLookup());
			// enable or disable the component according to the user preference
			this.setEnabled(fEnabled);
		} else {
			// no connection, just disable the component
			this.setEnabled(false);
		}
	}

	/**
	 * Enables user input.
	 */
	public void enableUserInput() {
		// fEnabled is transient, so a deserialized component stays disabled until this runs.
		fEnabled = true;
		this.setEnabled(fEnabled);
	}

	/**
	 * Disables user input.
	 */
	public void disableUserInput() {
		fEnabled = false;
		this.setEnabled(fEnabled);
	}

	public String getStatus() {
		return readSupport.getStatus();
	}

	public boolean isErrorStatus() {
		return readSupport.isErrorStatus();
	}

	/**
	 * get function for Address property.
	 * 
	 * @return
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	/**
	 * set function for Address property.
	 * 
	 * @param aValue address of server
	 */
	public void setAddress(String aValue) {
		monitor.setAddress(aValue);
		// The setter takes the address back from the monitor rather than aValue, so both hold the
		// same stored form.
		setter.setAddress(monitor.getAddress());
	}

	/**
	 * get function for Datatype property.
	 * 
	 * @return
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
	 * set function for Datatype property.
	 * 
	 * @param aValue datatype
	 */
	public void setDatatype(short aValue) {
		monitor.setDatatype(aValue);
		setter.setDatatype(monitor.getDatatype());
		// The PLC range is re-clamped to the new datatype's limits. Min goes first, so max is then
		// held at or above the new min.
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/*
	 * Minimum / Maximum Methods
	 */

	public void setMinimum(float aValue) {
		// Held at or below maximum. The input range is then re-clamped so that minimum <=
		// minInputValue <= maxInputValue <= maximum.
		aValue = Bar.limitFloat(aValue);
		if (aValue > maximum) {
			aValue = maximum;
		}
		minimum = aValue;
		setMinInputValue(minInputValue);
		setMaxInputValue(maxInputValue);
	}

	public float getMinimum() {
		return minimum;
	}

	public void setMaximum(float aValue) {
		aValue = Bar.limitFloat(aValue);
		if (aValue < minimum) {
			aValue = minimum;
		}
		maximum = aValue;
		setMinInputValue(minInputValue);
		setMaxInputValue(maxInputValue);
	}

	public float getMaximum() {
		return maximum;
	}

	/**
	 * Min/Max Values Methods (related to the PLC variable)
	 */

	public void setMinValue(float aValue) {
		short dttype = getDatatype();
		// Clamped to the datatype's range, then held at or below maxValue, so that minValue <=
		// maxValue.
		aValue = (float) Math.min(Math.max(aValue, DT.minValue(dttype)), DT.maxValue(dttype));
		if (aValue > maxValue) {
			aValue = maxValue;
		}
		minValue = aValue;
	}

	public float getMinValue() {
		return minValue;
	}

	/**
	 * set function for MaxValue property.
	 */
	public void setMaxValue(float aValue) {
		short dttype = getDatatype();
		aValue = (float) Math.min(Math.max(aValue, DT.minValue(dttype)), DT.maxValue(dttype));
		if (aValue < minValue) {
			aValue = minValue;
		}
		maxValue = aValue;
	}

	/**
	 * get function for MaxValue property.
	 * 
	 * @return
	 */
	public float getMaxValue() {
		return maxValue;
	}

	/*
	 * Min/Max InputValues Methods (related to the Input Enable Function)
	 */

	public void setMinInputValue(float aValue) {
		// set the minimum Input range
		aValue = Math.min(Math.max(aValue, minimum), maximum);
		if (aValue > maxInputValue) {
			aValue = maxInputValue;
		}
		minInputValue = aValue;
	}

	public float getMinInputValue() {
		return minInputValue;
	}

	public void setMaxInputValue(float aValue) {
		aValue = Math.min(Math.max(aValue, minimum), maximum);
		if (aValue < minInputValue) {
			aValue = minInputValue;
		}
		maxInputValue = aValue;
	}

	public float getMaxInputValue() {
		return maxInputValue;
	}

	/*****************************************************************
	 * 
	 * LISTENERS
	 * 
	 *****************************************************************/

	/**
	 * Enables the input action only when the text is a number within the
	 * input range.
	 */
	public void textValueChanged(TextEvent e) {
		// retrieve the value
		String strValue = getText();
		// Empty text, a non-number, or "NaN" (which fails both comparisons) leaves the input
		// action disabled.
		boolean ok_Validate = false;
		// check if the value is typed
		if ((strValue.length() > 0)) {
			try {
				// convert to float
				float valueFloat = Float.valueOf(strValue).floatValue();
				// check if the value is in the input range
				if ((valueFloat >= minInputValue) && (valueFloat <= maxInputValue)) {
					// set the boolean flag accordingly
					ok_Validate = true;
				}
			} catch (NumberFormatException ne) {
				// not a float number
				ok_Validate = false;
			}
		}
		// set the InputActionEnabled Property according to the validation
		// result
		setInputActionEnabled(ok_Validate);
	}

	/**
	 * Here because the class implement the InputActionListener interface, this
	 * method will be called each time a new value is typed and validated by the
	 * user.
	 */
	public void inputActionPerformed(ActionEvent e) {
		// only write when user input is enabled
		if (fEnabled) {
			// to avoid possible conversion errors
			try {
				// get the user input and convert to float value
				float valueFloat = Float.valueOf(getText()).floatValue();
				// then re-compute the conversion according to the reverse
				// scaling values
				float ratio = (maximum - minimum) / (maxValue - minValue);
				// Maps the typed value from minimum..maximum back to minValue..maxValue. E.g. with
				// a 0..100 scale and a 0..1000 PLC range, ratio = 0.1 and typed 25 gives 25 / 0.1
				// + 0 = 250.
				float newValue = ((valueFloat - minimum) / ratio) + minValue;
				// round the new value unless the datatype is 8 or 13
				short dataType = setter.getDatatype();
				// Types 8 and 13 are written unrounded. Every other type is rounded to the nearest
				// whole number, e.g. 249.6 becomes 250.
				if (dataType != DT.REAL && dataType != DT.LREAL) {
					newValue = Math.round(newValue);
				}
				// set the new value
				setter.setValue(new Float(newValue));
				// finally, send the value to the PLC
				setter.sendValues();
			} catch (Exception ex) {
				// Any failure in parsing, setting or sending is reported through writeSupport
				// instead of being thrown to the input listener.
				writeSupport.setStatus(true, ex.getMessage());
			}
		}
	}

} // end of DirectOutput class
