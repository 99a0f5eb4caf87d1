/*
 * Checks the example's indicator light on %MW304: a nonzero PLC value is on (red fill), zero is
 * off (grey), inversion swaps them, each state writes its own word, the light flashes only while
 * on, and IndicatorShapeEditor maps localized tags to shapes. fill samples one pixel above the
 * word. The @After method stops the flasher and clears the interval, since a paint can start a
 * flashing thread.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.IndicatorPaint.count;
import static com.prinofen.widgets.IndicatorPaint.paint;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class IndicatorLightTest {
    private static final int ON = Color.red.getRGB(), OFF = Color.gray.getRGB();

    private final WidgetsExample example = new WidgetsExample();
    private final IndicatorLight alarm = (IndicatorLight) example.bean("indicatorLight");

    @After
    public void stopFlashing() {
        alarm.stopFlasher();
        alarm.setFlashInterval(0);
    }

    private void plc(long value) {
        IndicatorPaint.plc(example, "%MW304", value);
    }

    /** The fill of the light, above its word (the light is 100x80: box (4,4,92,~57)). */
    private int fill() {
        return paint(alarm, 100, 80).getRGB(50, 14);
    }

    @Test
    public void nonZeroIsOnAndInvertedSwapsTheStates() {
        // Interval 0 keeps the light steady, so a sample shows the state itself.
        alarm.setFlashInterval(0);
        plc(0);
        assertEquals(OFF, fill());
        plc(5);
        assertEquals(ON, fill());
        alarm.setInputInverted(true);
        assertEquals(OFF, fill());
        plc(0);
        assertEquals(ON, fill());
    }

    /** The pixels of the on and the off word in the light's box. */
    private int[] words() {
        // Two distinct word colours let count tell which word was drawn.
        alarm.setOnWordForeground(Color.magenta);
        alarm.setOffWordForeground(Color.cyan);
        BufferedImage img = paint(alarm, 100, 80);
        // The light's box, the same one the fill helper describes.
        Rectangle box = new Rectangle(4, 4, 92, 57);
        return new int[] { count(img, box, Color.magenta.getRGB()), count(img, box, Color.cyan.getRGB()) };
    }

    @Test
    public void showsTheWordOfItsState() {
        alarm.setFlashInterval(0);
        plc(1);
        int[] on = words();
        assertTrue(on[0] > 10);
        assertEquals(0, on[1]);
        plc(0);
        int[] off = words();
        assertEquals(0, off[0]);
        assertTrue(off[1] > 10);
        // the longer word takes more pixels: it is the state's own word that is written
        alarm.setOffWord("OK OK OK");
        assertTrue(words()[1] > off[1]);
    }

    @Test
    public void flashesAtItsIntervalWhileOn() throws Exception {
        alarm.setFlashInterval(200);
        plc(1);
        assertEquals(ON, fill()); // the first paint starts the flasher
        boolean off = false, onAgain = false;
        // Up to 100 samples 20 ms apart, about 2 s, look for off followed by on again; one 200 ms
        // cycle fits well within that.
        for (int i = 0; i < 100 && !onAgain; i++) {
            Thread.sleep(20);
            int c = fill();
            // off latches once an OFF sample is seen, and onAgain needs an ON after that, so a
            // steady light fails.
            off |= c == OFF;
            onAgain = off && c == ON;
        }
        assertTrue(onAgain);
        // an off light does not flash
        plc(0);
        // 15 samples over about 300 ms, longer than the 200 ms interval, must all be off.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            assertEquals(OFF, fill());
        }
    }

    @Test
    public void shapeEditorGivesItsTagsAndSetsTheShape() {
        IndicatorShapeEditor editor = new IndicatorShapeEditor();
        // The keys follow the editor's tag order, and their texts come from BeanBoxStrings so the
        // test follows the localized wording.
        String[] keys = { "RECT_LIGHT", "RNDRECT_LIGHT", "OVAL_LIGHT", "CIRCLE_LIGHT" };
        String[] texts = new String[keys.length];
        for (int i = 0; i < keys.length; i++)
            texts[i] = BeanBoxStrings.getString(keys[i]);
        assertArrayEquals(texts, editor.getTags());

        alarm.setFlashInterval(0);
        plc(1);
        // The example's light starts with the third tag, the oval.
        editor.setValue(new Integer(alarm.getShape()));
        assertEquals(texts[2], editor.getAsText());
        // the corner of the box is outside the oval, inside the rectangle
        assertNotEquals(ON, paint(alarm, 100, 80).getRGB(5, 5));
        // Setting the first tag's text changes the editor's value, which becomes the light's
        // shape, and the rectangle then fills the corner.
        editor.setAsText(texts[0]);
        alarm.setShape(((Integer) editor.getValue()).intValue());
        assertEquals(ON, paint(alarm, 100, 80).getRGB(5, 5));
    }
}
