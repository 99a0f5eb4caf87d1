/*
 * Tests the horizontal, vertical and rotary sliders on %MW500, %MW501 and %MW502. The slider value
 * runs 0 to 100 and is scaled onto a PLC range of 0 to 1000. Mouse and key input write the scaled
 * value, and each read moves the slider without an adjustment event. Writing stops while input is
 * disabled or the connection is null. A refused write is undone by the next read. The mouse helper
 * here is also used by the other widget tests.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.prinofen.dt.DT;
import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;

import java.awt.Component;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class SliderSupportTest {
    private final WidgetsExample example = new WidgetsExample();
    private final HSlider hSlider = (HSlider) example.bean("hSlider");
    private final VSlider vSlider = (VSlider) example.bean("vSlider");
    private final RSlider rSlider = (RSlider) example.bean("rSlider");
    private int events;

    public SliderSupportTest() {
        hSlider.setBounds(0, 0, 200, 80);
        vSlider.setBounds(0, 0, 80, 200);
        rSlider.setBounds(0, 0, 160, 160);
    }

    static void mouse(Component c, int id, int x, int y) {
        // Builds a single-click mouse event with no modifiers and dispatches it straight to the
        // component, so it is handled before this method returns.
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
    }

    private Number plc(String address) {
        return example.comm.getVarLookup().get(address).getValue();
    }

    private void plc(String address, int value) {
        example.comm.getVarLookup().get(address).setValue(new Short((short) value));
    }

    @Test
    public void clickOrDragWritesThePositionScaledToThePlcRange() {
        // the track of the 200 wide slider runs from x 10 to 190
        mouse(hSlider, MouseEvent.MOUSE_PRESSED, 55, 20);
        // x 55 is 45 px into the 180 px track, that is 25 %, so 250 of 1000.
        assertEquals((short) 250, plc("%MW500"));
        mouse(hSlider, MouseEvent.MOUSE_DRAGGED, 190, 20);
        assertEquals((short) 1000, plc("%MW500"));
        mouse(vSlider, MouseEvent.MOUSE_PRESSED, 40, 0);
        // y 0 is the top of the vertical slider, its maximum.
        assertEquals((short) 1000, plc("%MW501"));
        // straight above the centre of the dial is the middle of the sweep
        mouse(rSlider, MouseEvent.MOUSE_PRESSED, 80, 0);
        assertEquals((short) 500, plc("%MW502"));
    }

    @Test
    public void plcValueMovesTheSlidersWithoutAnEvent() {
        AdjustmentListener counter = new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                events++;
            }
        };
        hSlider.addAdjustmentListener(counter);
        vSlider.addAdjustmentListener(counter);
        rSlider.addAdjustmentListener(counter);
        plc("%MW500", 800);
        plc("%MW501", 100);
        plc("%MW502", 1200);
        example.comm.readMonitors();
        // 800 of 1000 is 80 on the slider. For the rotary slider, 1200 is above the range and
        // gives 100.
        assertEquals(80, hSlider.getValue(), 0);
        assertEquals(10, vSlider.getValue(), 0);
        assertEquals(100, rSlider.getValue(), 0);
        assertEquals(0, events);
        // a new range moves the slider at the next read, the PLC value unchanged
        hSlider.setMaxValue(1600);
        example.comm.readMonitors();
        // The PLC value 800 over a new maximum of 1600 gives 50.
        assertEquals(50, hSlider.getValue(), 0);
    }

    @Test
    public void nothingIsWrittenWithInputDisabledOrNoConnection() {
        hSlider.disableUserInput();
        mouse(hSlider, MouseEvent.MOUSE_PRESSED, 190, 20);
        // A null server leaves the slider without a connection.
        vSlider.serverChanged(new ServerChangeEvent(null));
        mouse(vSlider, MouseEvent.MOUSE_PRESSED, 40, 0);
        rSlider.disableUserInput();
        mouse(rSlider, MouseEvent.MOUSE_PRESSED, 80, 0);
        // The table keeps its starting values, and with no read yet the sliders still show 0.
        assertEquals((short) 250, plc("%MW500"));
        assertEquals((short) 500, plc("%MW501"));
        assertEquals((short) 750, plc("%MW502"));
        assertEquals(0, hSlider.getValue(), 0);
        assertEquals(0, vSlider.getValue(), 0);
    }

    @Test
    public void keysMoveByTheUnitAndBlockIncrements() {
        hSlider.setUnitIncrement(2);
        key(hSlider, KeyEvent.VK_PAGE_UP);
        key(hSlider, KeyEvent.VK_RIGHT);
        // From 0, page up adds a block and the right arrow adds the unit of 2, giving 12 on the
        // slider, 120 in the PLC. So a block moves by 10 here.
        assertEquals((short) 120, plc("%MW500"));
        key(vSlider, KeyEvent.VK_PAGE_DOWN);
        // Page down at 0 stays at 0.
        assertEquals(0, vSlider.getValue(), 0);
    }

    /** A key pressed while the slider has the focus. */
    private static void key(Component c, int code) {
        // The listeners are called directly, so no focus or visible window is needed.
        KeyListener[] l = c.getKeyListeners();
        for (int i = 0; i < l.length; i++)
            l[i].keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void afterAFailedWriteTheNextReadMovesTheSliderBack() {
        // a BOOL takes 0 or 1: writing 250 is refused
        example.comm.getVarLookup().define("%MW500", DT.BOOL);
        example.comm.readMonitors();
        mouse(hSlider, MouseEvent.MOUSE_PRESSED, 55, 20);
        // The refused write still moved the slider to 25.
        assertEquals(25, hSlider.getValue(), 0);
        example.comm.readMonitors();
        // The next read puts the slider back on the table's value.
        assertEquals(0, hSlider.getValue(), 0);
        // the vertical slider's status is that of its last write
        example.comm.getVarLookup().define("%MW501", DT.BOOL);
        mouse(vSlider, MouseEvent.MOUSE_PRESSED, 40, 0);
        // The message shows the slider's value as a double, 1000.0.
        assertEquals("Value 1000.0 is out of range for %MW501", vSlider.getStatus());
    }

    @Test
    public void sliderBeanInfosDescribeEveryProperty() {
        assertEquals(22, BeanInfoTest.properties(new HSliderBeanInfo()).size());
        assertEquals(22, BeanInfoTest.properties(new VSliderBeanInfo()).size());
        assertEquals(23, BeanInfoTest.properties(new RSliderBeanInfo()).size());
        // The rotary slider has one more property than the others, 23 against 22.
        assertNotNull(new RSliderBeanInfo().getMethodDescriptors());
    }
}
