/*
 * Tests the analog meter bean from the widgets example by painting it to an image and measuring
 * pixels of fixed colours. The needle's angle comes from the centres of the hub and needle
 * colours, and the limit bands from colour counts. Each check sets the PLC value or a meter
 * property first and then calls paint() again, so only the latest state is measured. The last test
 * links the pointer type editor's tags and values to the width of the pointer as drawn.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.IndicatorPaint.centre;
import static com.prinofen.widgets.IndicatorPaint.count;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MeterTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from an unchanged
     * example and meter.
     */
    private final WidgetsExample example = new WidgetsExample();
    private final Meter speed = (Meter) example.bean("analogMeter");

    private BufferedImage paint() {
        // These colours are set again on every paint, so centre() and count() can always find the
        // hub and the pointer, whatever other properties a test has changed.
        speed.setBackground(Color.green); // the pin on the hub
        speed.setPointerColor(Color.magenta);
        return IndicatorPaint.paint(speed, 150, 150);
    }

    /** The needle's angle in degrees (0 right, 90 up): from the pin to the middle of the needle. */
    private double needleAngle(long plcValue) {
        IndicatorPaint.plc(example, "%MW305", plcValue);
        BufferedImage img = paint();
        double[] pin = centre(img, Color.green.getRGB()), needle = centre(img, Color.magenta.getRGB());
        // Image y grows downward, so the y difference is pin minus needle to make up positive. For
        // example, a needle centred 20 px straight above the pin gives atan2(20, 0), which is 90
        // degrees.
        return Math.toDegrees(Math.atan2(pin[1] - needle[1], needle[0] - pin[0]));
    }

    @Test
    public void needlePointsAtTheScaledValueOverTheSweep() {
        // 0..1500 over 270 degrees, symmetric about straight up
        assertEquals(90, needleAngle(750), 4);
        // A sweep of 270 degrees centred on 90 ends at 90 ± 135. Value 0 lies at 225, which atan2
        // reports as -135, and 1500 lies at -45. The value 3000 is past the range and is held at
        // the end (-45). The tolerance of 4 degrees absorbs pixel rounding of the centres.
        assertEquals(-135, needleAngle(0), 4);
        assertEquals(-45, needleAngle(1500), 4);
        assertEquals(-45, needleAngle(3000), 4);
        speed.setMaxValue(3000); // the PLC range is scaled onto the dial's
        // With the dial's maximum at 3000, the PLC value 1500 is the middle of the dial and points
        // straight up.
        assertEquals(90, needleAngle(1500), 4);
        speed.setDegSweep(180);
        // A 180 degree sweep centred on up puts 0 at 180, which atan2 may report as +180 or -180,
        // hence the absolute value.
        assertEquals(180, Math.abs(needleAngle(0)), 4);
    }

    @Test
    public void limitBandsAreOnTheDial() {
        Rectangle all = new Rectangle(0, 0, 150, 150);
        BufferedImage img = paint();
        // More than 20 pixels of a band colour counts as a drawn band.
        assertTrue(count(img, all, Color.yellow.getRGB()) > 20); // hi 1200
        assertTrue(count(img, all, Color.red.getRGB()) > 20); // hihi 1400
        speed.setLimitHi(1500); // on the end of the range: no band
        // With the limit at the top of the range, not one yellow pixel is left.
        assertEquals(0, count(paint(), all, Color.yellow.getRGB()));
        speed.setLimitLo(300);
        speed.setColorLo(Color.cyan);
        assertTrue(count(paint(), all, Color.cyan.getRGB()) > 20);
    }

    @Test
    public void pointerTypeEditorGivesItsTagsAndSetsThePointer() {
        PointerTypeEditor editor = new PointerTypeEditor();
        String[] texts = { BeanBoxStrings.getString("NEEDLE_PTR"), BeanBoxStrings.getString("ARROW_PTR"),
                BeanBoxStrings.getString("HAND_PTR") };
        assertArrayEquals(texts, editor.getTags());
        // The example's meter starts with the arrow pointer, which is the second tag.
        editor.setValue(new Integer(speed.getPointerType()));
        assertEquals(texts[1], editor.getAsText());
        editor.setAsText(texts[2]);
        Rectangle all = new Rectangle(0, 0, 150, 150);
        int arrow = count(paint(), all, Color.magenta.getRGB());
        speed.setPointerType(((Integer) editor.getValue()).intValue());
        assertEquals(ExtMeterGui.HAND_POINTER, speed.getPointerType());
        // the hand is drawn wider than the arrow
        assertTrue(count(paint(), all, Color.magenta.getRGB()) > arrow);
    }
}
