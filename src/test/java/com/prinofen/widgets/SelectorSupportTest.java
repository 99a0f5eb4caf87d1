/*
 * Tests the horizontal, vertical and rotary selectors on %MW510, %MW511 and %MW512. Each maps its
 * positions to the choices Off, Hand and Auto. A mouse press writes the chosen value, and each
 * read selects the choice matching the PLC value without firing an item event. A PLC value that
 * has no choice is reported on System.err, once until a good value comes. Other tests cover status
 * after a refused write, serialization, the choices editor and the bean info counts.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prinofen.dt.DT;
import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;

public class SelectorSupportTest {
    private final WidgetsExample example = new WidgetsExample();
    private final HSelector hSelector = (HSelector) example.bean("hSelector");
    private final VSelector vSelector = (VSelector) example.bean("vSelector");
    private final RSelector rSelector = (RSelector) example.bean("rSelector");
    /**
     * Counts item events in the test that expects none.
     */
    private int events;

    public SelectorSupportTest() {
        hSelector.setBounds(0, 0, 150, 70);
        vSelector.setBounds(0, 0, 80, 150);
        rSelector.setBounds(0, 0, 140, 140);
        example.comm.readMonitors();
    }

    private Number plc(String address) {
        return example.comm.getVarLookup().get(address).getValue();
    }

    private void plc(String address, int value) {
        example.comm.getVarLookup().get(address).setValue(new Short((short) value));
        // The read right after the write makes the selectors follow the new value at once.
        example.comm.readMonitors();
    }

    /** What the selectors report on System.err while the PLC's %MW510 goes through these values. */
    private String reports(int... values) {
        // System.err is swapped for a buffer and restored in finally, so a failing read cannot
        // leave the stream redirected.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            for (int i = 0; i < values.length; i++)
                plc("%MW510", values[i]);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    public void choosingAPositionWritesItsValue() {
        // Off, Hand, Auto from left to right, from top to bottom, and over the dial
        SliderSupportTest.mouse(hSelector, MouseEvent.MOUSE_PRESSED, 10, 20);
        // x 10 of a 150 px wide selector is on the left, which is Off (0).
        assertEquals((short) 0, plc("%MW510"));
        SliderSupportTest.mouse(vSelector, MouseEvent.MOUSE_PRESSED, 60, 100);
        // y 100 of 150 px is in the lower part, which is Auto (2).
        assertEquals((short) 2, plc("%MW511"));
        SliderSupportTest.mouse(rSelector, MouseEvent.MOUSE_PRESSED, 70, 0);
        // Straight above the centre of the 140 px dial is the middle choice, Hand (1).
        assertEquals((short) 1, plc("%MW512"));
    }

    @Test
    public void theVerticalSelectorsStatusIsThatOfItsLastWrite() {
        example.comm.getVarLookup().define("%MW511", DT.BOOL); // takes 0 or 1: 2 is refused
        SliderSupportTest.mouse(vSelector, MouseEvent.MOUSE_PRESSED, 60, 100);
        // The status comes from the write of 2 that a BOOL refuses.
        assertEquals("Value 2 is out of range for %MW511", vSelector.getStatus());
    }

    @Test
    public void plcValueSelectsItsChoiceWithoutAnEvent() {
        ItemListener counter = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                events++;
            }
        };
        hSelector.addItemListener(counter);
        rSelector.addItemListener(counter);
        assertEquals(2, hSelector.getSelectedValue());
        plc("%MW510", 1);
        plc("%MW512", 2);
        assertEquals(1, hSelector.getSelectedValue());
        assertEquals("Auto", rSelector.getSelectedObjects()[0]);
        // Two choices were selected by reads and not one item event was fired.
        assertEquals(0, events);
    }

    @Test
    public void valueWithoutChoiceIsReportedOnceUntilAGoodValue() {
        // 7 is reported with the bean name and address. 8 right after it and the second 7 are not
        // reported again, and the selection stays on 2.
        String first = reports(7, 8, 7);
        assertTrue(first, first.contains("hSelector (%MW510):"));
        assertTrue(first, first.contains("Selector: no choice for value 7"));
        assertEquals(first, -1, first.indexOf("value 8"));
        assertEquals(first.indexOf("value 7"), first.lastIndexOf("value 7"));
        assertEquals(2, hSelector.getSelectedValue());
        // After the good value 1, a bad value is reported again.
        assertTrue(reports(1, 8).contains("no choice for value 8"));
    }

    @Test
    public void loadedSelectorStillFollowsItsVariable() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(saved);
        out.writeObject(vSelector);
        out.close();
        // Serialization round trip in memory, with no file involved.
        VSelector loaded = (VSelector) new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray())).readObject();
        // The loaded copy is given the connection again and input enabled, and then it reads and
        // writes like the original.
        loaded.serverChanged(new ServerChangeEvent(example.comm));
        loaded.enableUserInput();
        plc("%MW511", 2);
        assertEquals(2, loaded.getSelectedValue());
        // y 10 is at the top, which is Off (0).
        SliderSupportTest.mouse(loaded, MouseEvent.MOUSE_PRESSED, 60, 10);
        assertEquals((short) 0, plc("%MW511"));
    }

    @Test
    public void choicesEditorTextBecomesTheSelectorsChoicesAndBack() throws Exception {
        PropertyDescriptor choices = BeanInfoTest.properties(new HSelectorBeanInfo()).get("choices");
        PropertyEditor editor = (PropertyEditor) choices.getPropertyEditorClass().newInstance();
        // Each line is a value followed by a label. Blank lines are skipped, a label may hold
        // spaces, and a line of only a value is accepted.
        editor.setAsText("0 Stop\n\n5 Run fast\n9");
        choices.getWriteMethod().invoke(hSelector, editor.getValue());
        plc("%MW510", 5);
        assertEquals("Run fast", hSelector.getSelectedObjects()[0]);
        editor.setValue(hSelector.getChoices());
        // Choices come back one per line, and the label-less value 9 shows its value as its label.
        assertEquals("0 Stop\n5 Run fast\n9 9", editor.getAsText());
    }

    @Test(expected = IllegalArgumentException.class)
    public void choicesEditorRefusesALineWithoutValue() {
        // "Run" does not start with a value, so the text is refused.
        new SelectorChoicesEditor().setAsText("0 Stop\nRun");
    }

    @Test
    public void selectorBeanInfosDescribeEveryProperty() {
        Map<String, PropertyDescriptor> p = BeanInfoTest.properties(new HSelectorBeanInfo());
        assertEquals(15, p.size());
        assertEquals(15, BeanInfoTest.properties(new VSelectorBeanInfo()).size());
        assertEquals(17, BeanInfoTest.properties(new RSelectorBeanInfo()).size());
        // Property counts differ: the rotary selector has 17, the other two 15.
        assertNotNull(new VSelectorBeanInfo().getMethodDescriptors());
    }
}
