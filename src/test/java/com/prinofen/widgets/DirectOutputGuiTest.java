/*
 * Drives the example's "directOutput" bean through its input field and checks the word it writes
 * to %MW530, read back from the variable lookup. typeAndSend fires a text-changed event before the
 * action event, the order that typing then pressing Enter produces. A setpoint still at 0 after a
 * test means that nothing was written.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import com.prinofen.example.WidgetsExample;
import com.prinofen.vars.VarInfo;

import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;

import org.junit.Test;

public class DirectOutputGuiTest {
    private final WidgetsExample example = new WidgetsExample();
    private final DirectOutput output = (DirectOutput) example.bean("directOutput");
    private final VarInfo setPoint = example.comm.getVarLookup().get("%MW530");

    /** Types the text into the field, then presses Enter. */
    private void typeAndSend(String text) {
        output.input.setText(text);
        output.input.dispatchEvent(new TextEvent(output.input, TextEvent.TEXT_VALUE_CHANGED));
        output.input.dispatchEvent(new ActionEvent(output.input, ActionEvent.ACTION_PERFORMED, text));
    }

    @Test
    public void numberInTheInputRangeIsSentScaledToThePlcRange() {
        typeAndSend("25");
        assertEquals((short) 250, setPoint.getValue());
        // 33.36 on the 0..100 input range is 333.6 on the PLC range, rounded to 334.
        typeAndSend("33.36");
        assertEquals((short) 334, setPoint.getValue());
    }

    @Test
    public void typedSetPointShowsOnTheTemperatureDisplay() {
        typeAndSend("23.5");
        example.comm.readMonitors();
        assertEquals("23.5 \u00b0C", ((DIndicator) example.bean("dIndicator")).getText());
    }

    @Test
    public void emptyOrOutOfRangeTextCannotBeSent() {
        output.setMinInputValue(10);
        typeAndSend("150");
        typeAndSend("5");
        typeAndSend("");
        typeAndSend("ten");
        // None of the four attempts may write: 150 is above the range, 5 is below the raised
        // minimum of 10, and the empty text and "ten" are not numbers.
        assertEquals((short) 0, setPoint.getValue());
    }

    @Test
    public void nothingIsSentWhileInputIsDisabled() {
        output.disableUserInput();
        typeAndSend("25");
        assertEquals((short) 0, setPoint.getValue());
    }

    @Test
    public void directOutputBeanInfoDescribesEveryProperty() {
        // The count covers every descriptor returned by the BeanInfo, whether readable, writable
        // or both.
        assertEquals(17, BeanInfoTest.properties(new DirectOutputBeanInfo()).size());
    }
}
