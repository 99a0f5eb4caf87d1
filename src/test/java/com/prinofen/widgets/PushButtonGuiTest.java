/*
 * Tests the push button bean writing to %MW520 (ack). A click writes the button's values and,
 * after the reset delay, its reset values. A release outside the face writes nothing. After a
 * server change, writes go to the new connection. Also tests the values editors, which turn text
 * into Number arrays and back, and the count of bean properties.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import com.prinofen.dt.DT;
import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.vars.VarInfo;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class PushButtonGuiTest {
    private final WidgetsExample example = new WidgetsExample();
    private final PushButton button = (PushButton) example.bean("pushButton");
    private final VarInfo ack = example.comm.getVarLookup().get("%MW520");

    public PushButtonGuiTest() {
        button.setBounds(0, 0, 120, 60);
    }

    @Test
    public void clickWritesTheValuesThenAfterTheDelayTheResetValues() throws Exception {
        // The click runs on its own thread because the release does not return until the reset
        // values are written. The main thread can thus see the pressed value first and the reset
        // value after join().
        Thread click = new Thread() {
            public void run() {
                SliderSupportTest.mouse(button, MouseEvent.MOUSE_PRESSED, 50, 20);
                SliderSupportTest.mouse(button, MouseEvent.MOUSE_RELEASED, 52, 22);
            }
        };
        ack.setValue(new Short((short) 5));
        long start = System.currentTimeMillis();
        click.start();
        // Polls every 5 ms, for at most one second, until the click replaces the marker value 5.
        while (ack.getValue().intValue() == 5 && System.currentTimeMillis() - start < 1000)
            Thread.sleep(5);
        assertEquals((short) 1, ack.getValue());
        click.join();
        assertEquals((short) 0, ack.getValue());
        // The reset came at least 200 ms after the click began.
        assertEquals(true, System.currentTimeMillis() - start >= 200);
    }

    @Test
    public void afterAServerChangeTheResetValuesGoToTheNewServer() {
        // A zero delay lets each click return with its reset values already written.
        button.setResetDelay(0);
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_PRESSED, 50, 20);
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_RELEASED, 52, 22);
        CommBean other = new CommBean();
        VarInfo otherAck = other.getVarLookup().define("%MW520", DT.INT);
        // The new connection has its own %MW520. The second click must reach it and leave the
        // first table's variable alone.
        button.serverChanged(new ServerChangeEvent(other));
        ack.setValue(new Short((short) 5));
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_PRESSED, 50, 20);
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_RELEASED, 52, 22);
        assertEquals((short) 0, otherAck.getValue());
        assertEquals((short) 5, ack.getValue());
    }

    @Test
    public void releaseOffTheFaceWritesNothing() {
        ack.setValue(new Short((short) 5));
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_PRESSED, 50, 20);
        // y 200 lies outside the 60 px high button, so the release counts as off the face.
        SliderSupportTest.mouse(button, MouseEvent.MOUSE_RELEASED, 50, 200);
        assertEquals((short) 5, ack.getValue());
    }

    @Test
    public void valuesEditorsTurnTextIntoValuesAndBack() {
        ValuesEditor values = new ValuesEditor();
        // Commas, spaces and newlines all separate values, and decimals such as 2.5 are kept.
        values.setAsText("3, 2.5\n-1");
        button.setValues((Number[]) values.getValue());
        values.setValue(button.getValues());
        assertEquals("3, 2.5, -1", values.getAsText());
        ResetValuesEditor reset = new ResetValuesEditor();
        reset.setAsText("7");
        button.setResetValues((Number[]) reset.getValue());
        reset.setValue(button.getResetValues());
        // The reset values are padded with zeros to the length of the button's three values.
        assertEquals("7, 0, 0", reset.getAsText());
        reset.setAsText(" ");
        assertEquals(0, ((Number[]) reset.getValue()).length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void valuesEditorRefusesEmptyText() {
        new ValuesEditor().setAsText("\n");
    }

    @Test(expected = IllegalArgumentException.class)
    public void valuesEditorRefusesANonNumber() {
        // "x" is not a number, so the whole text is refused.
        new ResetValuesEditor().setAsText("1 x");
    }

    @Test
    public void pushButtonBeanInfoDescribesEveryProperty() {
        assertEquals(ValuesEditor.class, BeanInfoTest.properties(new PushButtonBeanInfo()).get("values").getPropertyEditorClass());
        // The values property uses ValuesEditor, and 18 properties are described in all.
        assertEquals(18, BeanInfoTest.properties(new PushButtonBeanInfo()).size());
    }
}
