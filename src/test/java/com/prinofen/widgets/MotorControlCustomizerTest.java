/*
 * Tests the motor control station: an indicator light and two push buttons, each on its own
 * variable in the example's in-memory table. Reads happen only through comm.readMonitors(), and
 * writes show up in the table at once. The status test shows the order in which parts are checked
 * for errors: top button, then bottom button, then indicator. The customizer test finds each
 * property field by walking the customizer's card panel, where a Label is followed by its
 * TextField. Dispatching an ActionEvent to the field acts as Enter.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;

import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.junit.Test;

public class MotorControlCustomizerTest {
    private final WidgetsExample example = new WidgetsExample();
    private final MotorControl station = (MotorControl) example.bean("motorControl");
    /**
     * Counts the customizer's property change events in the customizer test.
     */
    private int changes;

    public MotorControlCustomizerTest() {
        // Gives the station a size before mouse events are dispatched to its buttons.
        station.setBounds(0, 0, 160, 200);
    }

    private void plc(String address, int value) {
        // Values are stored as Short, the type the assertions compare with.
        example.comm.getVarLookup().get(address).setValue(new Short((short) value));
    }

    @Test
    public void lightShowsTheStateAndEachButtonWritesItsVariable() {
        plc("%MW200", 1);
        example.comm.readMonitors();
        // After one read, the indicator holds the value just put into %MW200.
        assertEquals(1, station.getIndicator().getPlcValue());
        PushButton stop = station.getBottomButton();
        // With no reset values, nothing is written back after the click, so the pressed value
        // stays in the table.
        stop.setResetValues(new Number[0]);
        SliderSupportTest.mouse(stop, MouseEvent.MOUSE_PRESSED, 5, 5);
        SliderSupportTest.mouse(stop, MouseEvent.MOUSE_RELEASED, 5, 5);
        // Pressing the bottom (stop) button writes 1 to %MW562 and leaves %MW561 at 0.
        assertEquals((short) 1, example.comm.getVarLookup().get("%MW562").getValue());
        assertEquals((short) 0, example.comm.getVarLookup().get("%MW561").getValue());
    }

    @Test
    public void statusIsThatOfTheFirstPartInError() {
        example.comm.readMonitors();
        assertFalse(station.isErrorStatus());
        assertEquals("OK", station.getStatus());
        // Neither address is in the table, so the next read fails for both parts.
        station.getIndicator().setAddress("%MW597");
        station.getBottomButton().setAddress("%MW598");
        example.comm.readMonitors();
        assertTrue(station.isErrorStatus());
        // The bottom button's error is shown although the indicator also fails, because the
        // buttons are checked before the indicator.
        assertEquals("Unknown variable: %MW598", station.getStatus());
        station.getTopButton().setAddress("%MW599");
        example.comm.readMonitors();
        // The top button now fails too, and its error is reported ahead of the bottom button's.
        assertEquals("Unknown variable: %MW599", station.getStatus());
        station.getTopButton().setAddress("%MW561");
        station.getBottomButton().setAddress("%MW562");
        example.comm.readMonitors();
        // Once both buttons are back on known variables, the indicator's error is the status.
        assertEquals("Unknown variable: %MW597", station.getStatus());
    }

    /** Types the text into the field of the property labelled with this key on card n, and Enter. */
    private static void edit(MotorControlCustomizer customizer, int card, String key, String text) {
        // Child 1 of the customizer holds the cards. Card n is one part: 0 the station, 1 the
        // indicator, 2 the top button, 3 the bottom button.
        Container cards = (Container) customizer.getComponent(1);
        Component[] rows = ((Container) cards.getComponent(card)).getComponents();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] instanceof Label && ((Label) rows[i]).getText().equals(BeanBoxStrings.getString(key))) {
                // The field comes right after its label. A label as the last component would raise
                // an index error here.
                TextField field = (TextField) rows[i + 1];
                field.setText(text);
                field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
                return;
            }
        }
        // A key with no label fails the test loudly instead of editing nothing.
        throw new IllegalArgumentException(key);
    }

    private static String shown(MotorControlCustomizer customizer, int card, String key) {
        Container cards = (Container) customizer.getComponent(1);
        Component[] rows = ((Container) cards.getComponent(card)).getComponents();
        for (int i = 0; i < rows.length; i++)
            if (rows[i] instanceof Label && ((Label) rows[i]).getText().equals(BeanBoxStrings.getString(key)))
                return ((TextField) rows[i + 1]).getText();
        throw new IllegalArgumentException(key);
    }

    @Test
    public void customizerEditsTheStationItsLightAndEachButton() {
        MotorControlCustomizer customizer = new MotorControlCustomizer();
        customizer.setObject(station);
        customizer.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                changes++;
            }
        });
        // Card 2 shows the top button's current label before any edit.
        assertEquals("Start", shown(customizer, 2, "BTNLABEL_PROP"));
        edit(customizer, 0, "LABEL_PROP", "Belt 2");
        edit(customizer, 1, "ON_WORD_PROP", "RUNNING");
        edit(customizer, 2, "BTNLABEL_PROP", "Go");
        edit(customizer, 3, "VALUE_PROP", "2");
        edit(customizer, 3, "RESETDELAY_PROP", "5000");
        assertEquals("Belt 2", station.getLabel());
        assertEquals("RUNNING", station.getIndicator().getOnWord());
        assertEquals("Go", station.getTopButton().getButtonLabel());
        assertEquals("Stop", station.getBottomButton().getButtonLabel());
        // The value typed as text is kept as a long.
        assertEquals(2L, station.getBottomButton().getValues()[0]);
        // the card shows what the button kept
        assertEquals(2000, station.getBottomButton().getResetDelay());
        // The card is refreshed to show the 2000 the button kept.
        assertEquals("2000", shown(customizer, 3, "RESETDELAY_PROP"));
        // Five edits give five events, one per edit.
        assertEquals(5, changes);
    }

    @Test
    public void motorControlBeanInfoNamesItsCustomizer() {
        MotorControlBeanInfo info = new MotorControlBeanInfo();
        // Only three properties are described, and the rest is edited through the customizer.
        assertEquals(3, BeanInfoTest.properties(info).size());
        assertEquals(MotorControlCustomizer.class, info.getBeanDescriptor().getCustomizerClass());
    }
}
