/*
 * Paints the example's indicators into offscreen images and checks pixel colours at fractions of
 * their bar boxes after PLC values are set through IndicatorPaint.plc. The vertical and horizontal
 * indicators are checked for fill level, limit colours, clamping, deadband and rescaling; the
 * three ExtBargraph kinds for a bluish fill under a grey overlay, and for the Default image drawn
 * when their variable cannot be read and GdeTopPanel.bWidgeterror is on. Colours are compared as
 * the packed RGB ints that getRGB returns.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.IndicatorPaint.count;
import static com.prinofen.widgets.IndicatorPaint.paint;
import static com.prinofen.widgets.IndicatorPaint.right;
import static com.prinofen.widgets.IndicatorPaint.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class IndicatorGuiTest {
    /**
     * Packed RGB values of the AWT colours, in the same form getRGB returns for a TYPE_INT_RGB
     * image.
     */
    private static final int BLUE = Color.blue.getRGB(), WHITE = Color.white.getRGB(),
            YELLOW = Color.yellow.getRGB(), RED = Color.red.getRGB(), BLACK = Color.black.getRGB();

    private final WidgetsExample example = new WidgetsExample();
    private final VIndicator level = (VIndicator) example.bean("vIndicator");

    private void plc(String address, long value) {
        IndicatorPaint.plc(example, address, value);
    }

    private BufferedImage paintLevel() {
        // A 100x200 size gives the vertical bar a tall box to sample.
        return paint(level, 100, 200);
    }

    @Test
    public void vIndicatorFillsToTheScaledValueInTheColourOfTheLimitItIsBeyond() {
        plc("%MW501", 450); // 45 of 0..100
        BufferedImage img = paintLevel();
        Rectangle box = level.bar.box;
        // With the fill at 0.45 of the box, the sample at 0.40 lies inside it and the one at 0.50
        // above it.
        assertEquals(BLUE, up(img, box, 0.40));
        assertEquals(WHITE, up(img, box, 0.50));
        // the scale, left of the bar
        assertTrue(count(img, new Rectangle(0, box.y, box.x, box.height), BLACK) > 20);

        plc("%MW501", 850); // beyond hi 80
        assertEquals(YELLOW, up(paintLevel(), box, 0.40));
        plc("%MW501", 950); // beyond hihi 90
        assertEquals(RED, up(paintLevel(), box, 0.40));
        plc("%MW501", 150); // beyond lo 20
        // The low-limit samples drop to 0.05 and 0.02 because the fills are only 15 and 5 of 100
        // high.
        assertEquals(YELLOW, up(paintLevel(), box, 0.05));
        plc("%MW501", 50); // beyond lolo 10
        assertEquals(RED, up(paintLevel(), box, 0.02));
    }

    @Test
    public void valuesBeyondThePlcRangeAreHeldAtTheEndsOfTheBar() {
        // 3000 would scale to 300 of 0..100; it is held at 100, so even the top of the bar is red,
        // beyond hihi.
        plc("%MW501", 3000);
        assertEquals(100f, level.bar.getValue(), 0f);
        assertEquals(RED, up(paintLevel(), level.bar.box, 0.99));
        // -200 would scale to -20; it is held at 0, leaving the bar empty.
        plc("%MW501", -200);
        assertEquals(0f, level.bar.getValue(), 0f);
        assertEquals(WHITE, up(paintLevel(), level.bar.box, 0.01));
    }

    @Test
    public void aLimitHoldsUntilTheValueIsBackByTheDeadband() {
        // With deadband 5, 85 sets the hi state; 78 is under hi 80 but not under 80 - 5 = 75, so
        // yellow holds, and 74 is under 75, so the fill turns blue.
        level.setDeadband(5);
        plc("%MW501", 850);
        plc("%MW501", 780); // back under hi 80, within the deadband
        assertEquals(YELLOW, up(paintLevel(), level.bar.box, 0.40));
        plc("%MW501", 740);
        assertEquals(BLUE, up(paintLevel(), level.bar.box, 0.40));
    }

    @Test
    public void aNewRangeRescalesTheValueAndTheScaleFollowsTheBar() {
        plc("%MW501", 450);
        level.setMaximum(50);
        // The raw 450 keeps its fraction 0.45 of the PLC range, now mapped onto 0..50: 0.45 x 50 =
        // 22.5.
        assertEquals(22.5f, level.bar.getValue(), 0.001f);
        assertEquals(50f, level.scale.maximum, 0f);
        // the bar keeps minimum <= maximum, and the scale takes what the bar holds
        level.setMinimum(60);
        assertEquals(50f, level.getMinimum(), 0f);
        assertEquals(50f, level.scale.minimum, 0f);
    }

    @Test
    public void hIndicatorFillsFromTheLeftAndCanWriteTheValue() {
        HIndicator flow = (HIndicator) example.bean("hIndicator");
        plc("%MW301", 200); // 20 of 0..50
        BufferedImage img = paint(flow, 200, 80);
        Rectangle box = flow.bar.box;
        // 20 of 50 is 0.40 of the width, so 0.35 lies in the fill and 0.45 beyond it.
        assertEquals(BLUE, right(img, box, 0.35));
        assertEquals(WHITE, right(img, box, 0.45));
        // the scale below the bar, the value right of it
        assertTrue(count(img, new Rectangle(box.x, box.y + box.height, box.width, 10), BLACK) > 20);
        // The value area runs from the bar's right edge to x 196, inside the 200-wide image,
        // across the bar's height.
        Rectangle value = new Rectangle(box.x + box.width, box.y, 196 - box.x - box.width, box.height);
        assertTrue(count(img, value, BLACK) > 10);

        flow.setValueVisible(false);
        img = paint(flow, 200, 80);
        // Hiding the value leaves no black in that area, while the bar fill stays as it was.
        assertEquals(0, count(img, value, BLACK));
        assertEquals(WHITE, right(img, flow.bar.box, 0.45));
        plc("%MW301", 480); // 48, beyond its hi limit 45
        assertEquals(YELLOW, right(paint(flow, 200, 80), flow.bar.box, 0.45));
    }

    private static int colourOf(String bitmap) {
        // The bitmap is drawn scaled into a single pixel, giving one colour to compare with a
        // painted pixel.
        Image image = new GenericImageLoader().iDownloadImage(bitmap);
        BufferedImage one = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        one.getGraphics().drawImage(image, 0, 0, 1, 1, null);
        return one.getRGB(0, 0);
    }

    private static boolean bluish(int rgb) {
        // The blue byte must exceed the red byte by more than 100, which allows for shading.
        return (rgb & 0xFF) > ((rgb >> 16) & 0xFF) + 100;
    }

    private static boolean grey(int rgb) {
        // Red and blue bytes are equal, as in a grey; green is not compared.
        return (rgb & 0xFF) == ((rgb >> 16) & 0xFF);
    }

    @Test
    public void extBargraphFillsItsBarUnderTheOverlay() {
        ExtBargraph tank = (ExtBargraph) example.bean("extBargraph");
        example.comm.readMonitors(); // 600 of 0..1000
        BufferedImage img = paint(tank, 100, 200);
        // 600 of 1000 fills to 0.60, so 0.55 lies in the bluish fill and 0.65 in the grey overlay
        // above it.
        assertTrue(bluish(up(img, tank.bar.box, 0.55)));
        assertTrue(grey(up(img, tank.bar.box, 0.65)));
    }

    @Test
    public void extBargraphWithAnEmptyPlcRangeShowsItsMinimum() {
        ExtBargraph tank = (ExtBargraph) example.bean("extBargraph");
        plc("%MW306", 0);
        tank.setMaxValue(-5); // held at minValue 0: the range 0..0
        // The empty range gives a bar value of 0, the minimum.
        assertEquals(0f, tank.bar.getValue(), 0f);
    }

    @Test
    public void carreAndStrieFillTheirInnerRectangleUnderTheOverlay() {
        String[] names = { "extBargraphCarre", "extBargraphStrie" };
        for (int i = 0; i < names.length; i++) {
            ExtBargraph tank = (ExtBargraph) example.bean(names[i]);
            example.comm.readMonitors();
            BufferedImage img = paint(tank, 100, 200);
            // Samples the inner rectangle's centre column, 2 pixels above its bottom edge and 1
            // below its top edge.
            int x = tank.getix() + tank.getiwidth() / 2;
            int bottom = tank.getiy() + tank.getiheight() - 2;
            assertTrue(names[i], bluish(img.getRGB(x, bottom)));
            assertTrue(names[i], grey(img.getRGB(x, tank.getiy() + 1)));
            // only the frame is the bar
            assertNotEquals(names[i], img.getRGB(x, tank.getiy() + 1), img.getRGB(tank.getix() - 2, tank.getiy() + 1));
        }
    }

    @Test
    public void unreadableVariableDrawsDefaultWithTheWidgetErrorSwitch() {
        String[] names = { "extBargraph", "extBargraphCarre", "extBargraphStrie" };
        int defaultColour = colourOf("Default.png");
        try {
            for (int i = 0; i < names.length; i++) {
                ExtBargraph tank = (ExtBargraph) example.bean(names[i]);
                // %MW399 is unknown to the lookup, so after the server change and a read the
                // bargraph is in error.
                tank.setAddress("%MW399");
                tank.serverChanged(new ServerChangeEvent(example.comm));
                example.comm.readMonitors();
                assertTrue(names[i], tank.isErrorStatus());
                // With the switch off, pixel (6,6) differs from the Default image's colour; with
                // it on, it matches.
                GdeTopPanel.bWidgeterror = false;
                assertNotEquals(names[i], defaultColour, paint(tank, 100, 200).getRGB(6, 6));
                GdeTopPanel.bWidgeterror = true;
                assertEquals(names[i], defaultColour, paint(tank, 100, 200).getRGB(6, 6));
            }
        } finally {
            // The static switch is reset in the finally block so later tests see it off.
            GdeTopPanel.bWidgeterror = false;
        }
    }
}
