/*
 * Checks that the example's message indicator on %MW303 shows the label its choices give: the
 * first read gives "Running", 2 gives "Fault", and 7, which has no choice, gives an empty message.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import com.prinofen.example.WidgetsExample;

import org.junit.Test;

public class MIndicatorTest {
    @Test
    public void showsTheMessageItsChoicesGiveForThePlcValue() {
        WidgetsExample example = new WidgetsExample();
        MIndicator state = (MIndicator) example.bean("mIndicator");
        example.comm.readMonitors();
        assertEquals("Running", state.getMessage());
        IndicatorPaint.plc(example, "%MW303", 2);
        assertEquals("Fault", state.getMessage());
        // a value with no message shows none
        IndicatorPaint.plc(example, "%MW303", 7);
        assertEquals("", state.getMessage());
    }
}
