/*
 * Paints the example's bitmap widgets through BitmapPaint and reads pixels back to tell which
 * bitmap and which state word each one shows as PLC words change. A bitmap is recognised by its
 * colourOf colour at the sample point BitmapPaint.X, BitmapPaint.Y; a state word is recognised by
 * giving each state's foreground its own colour and counting pixels of that colour. The plc helper
 * writes a short and then calls readMonitors, so the widgets hold the new value before the next
 * paint. Tests that start a flasher end in finally by stopping it or setting the interval to zero,
 * and the error test resets the static GdeTopPanel.bWidgeterror there as well.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.BitmapPaint.bitmapColour;
import static com.prinofen.widgets.BitmapPaint.colourOf;
import static com.prinofen.widgets.BitmapPaint.count;
import static com.prinofen.widgets.BitmapPaint.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.GraphicalObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The display-only bitmap widgets of the example, read from the stand-in PLC. */
public class ExtBitmapWidgetsTest {
    /**
     * Three distinct foregrounds, so shows can count one state's word while requiring none of
     * another's.
     */
    private static final Color OFF_WORD = Color.cyan, ON_WORD = Color.magenta, DEFAULT_WORD = Color.blue;

    private final WidgetsExample example = new WidgetsExample();

    private void plc(String address, int value) {
        // Boxing as a Short matches the 16-bit words the example's variables hold.
        example.comm.getVarLookup().get(address).setValue(new Short((short) value));
        example.comm.readMonitors();
    }

    /** Asserts the widget shows this bitmap, and the word of this colour but not the other's. */
    private static void shows(Component widget, String bitmap, Color word, Color otherWord) {
        BufferedImage img = paint(widget);
        // Each assertion message is the bitmap name, so a failure says which expected bitmap was
        // not drawn.
        assertEquals(bitmap, colourOf(bitmap), img.getRGB(BitmapPaint.X, BitmapPaint.Y));
        assertTrue(bitmap, count(img, word) > 0);
        assertEquals(bitmap, 0, count(img, otherWord));
    }

    @Test
    public void staticShowsItsBitmapAndLabel() {
        ExtStatic picture = (ExtStatic) example.bean("static");
        picture.setLabelColor(Color.blue);
        BufferedImage img = paint(picture);
        // The example's static widget starts with the green square bitmap.
        assertEquals(colourOf("GreenSquare01.png"), img.getRGB(BitmapPaint.X, BitmapPaint.Y));
        assertTrue(count(img, Color.blue) > 0);

        picture.setBitmap("RedLamp05_On.png : /images");
        // The "name : path" form is stored as the path, without its leading slash, joined to the
        // name.
        assertEquals("images/RedLamp05_On.png", picture.getBitmap());
        assertEquals(colourOf("RedLamp05_On.png"), bitmapColour(picture));

        picture.setBitmap("NoSuchBitmap.png");
        // A name that resolves to no image and an empty name both fall back to Default.png.
        assertEquals(colourOf("Default.png"), bitmapColour(picture));
        picture.setBitmap("");
        assertEquals(colourOf("Default.png"), bitmapColour(picture));
    }

    @Test
    public void genericImageShowsTheChoiceOfThePlcValue() {
        GenericImage image = (GenericImage) example.bean("genericImage");
        // Reading once delivers the initial value of %MW204, whose choice is the green square.
        example.comm.readMonitors();
        assertEquals(colourOf("GreenSquare01.png"), bitmapColour(image));
        // a choice given as "name : path"
        plc("%MW204", 2);
        assertEquals(colourOf("RedLamp05_On.png"), bitmapColour(image));

        // 7 matches no choice here, so the widget draws Default.png and writes the value over it.
        plc("%MW204", 7);
        BufferedImage img = paint(image);
        int defaultColour = colourOf("Default.png");
        assertEquals(defaultColour, img.getRGB(BitmapPaint.X, BitmapPaint.Y));
        // "<7>" written over it, in the box above the label
        int text = 0;
        // Scans the box area inside a 4-pixel margin and counts every pixel that differs from the
        // default bitmap's colour.
        for (int y = 4; y < 70; y++)
            for (int x = 4; x < 116; x++)
                if (img.getRGB(x, y) != defaultColour)
                    text++;
        assertTrue(text > 0);

        // a choice that names no bitmap, as MessageChoicesEditor takes "7:"
        image.setChoices(new Choices(new long[] { 7 }, new String[] { "" }));
        assertEquals(defaultColour, bitmapColour(image));
    }

    @Test
    public void indicatorLightShowsTheStateOfThePlcValue() {
        ExtIndicatorLight lamp = (ExtIndicatorLight) example.bean("lamp");
        // A zero interval keeps the lamp steady, so a single paint shows its state.
        lamp.setFlashInterval(0);
        lamp.setOffWordForeground(OFF_WORD);
        lamp.setOnWordForeground(ON_WORD);
        example.comm.readMonitors();
        shows(lamp, "GreenLamp05_Off.png", OFF_WORD, ON_WORD);
        plc("%MW200", 1);
        shows(lamp, "GreenLamp05_On.png", ON_WORD, OFF_WORD);
        // Inverting flips the state shown without a new value from the PLC.
        lamp.setInputInverted(true);
        shows(lamp, "GreenLamp05_Off.png", OFF_WORD, ON_WORD);
    }

    @Test
    public void indicatorLightFlashesWhileOn() throws Exception {
        ExtIndicatorLight lamp = (ExtIndicatorLight) example.bean("lamp");
        int off = colourOf("GreenLamp05_Off.png"), on = colourOf("GreenLamp05_On.png");
        try {
            // at 2000 ms the look holds for well under the interval
            lamp.setFlashInterval(2000);
            plc("%MW200", 1);
            // 15 samples 40 ms apart span about 600 ms, well inside the 2000 ms interval, so every
            // sample must be on.
            for (int i = 0; i < 15; i++) {
                assertEquals(on, bitmapColour(lamp)); // the first paint starts the flasher
                Thread.sleep(40);
            }
            lamp.stopFlasher();
            lamp.setFlashInterval(200);
            boolean sawOn = false, sawOff = false;
            // After the restart at 200 ms, up to 60 samples (about 2.4 s) are taken, and the loop
            // stops as soon as both looks have been seen.
            for (int i = 0; i < 60 && !(sawOn && sawOff); i++) {
                int c = bitmapColour(lamp);
                sawOn |= c == on;
                sawOff |= c == off;
                Thread.sleep(40);
            }
            assertTrue(sawOn && sawOff);

            plc("%MW200", 0);
            // With the value at 0, about 480 ms of samples covers two 200 ms intervals, and every
            // one must be off.
            for (int i = 0; i < 12; i++) {
                assertEquals(off, bitmapColour(lamp));
                Thread.sleep(40);
            }
        } finally {
            lamp.stopFlasher();
        }
    }

    @Test
    public void anInvertedLampShownOnIsRepaintedAtEachFlash() throws Exception {
        // A one-element array lets the anonymous subclass change a count that the test body reads.
        final int[] repaints = new int[1];
        ExtIndicatorLight lamp = new ExtIndicatorLight() {
            // Counting calls instead of painting makes each flash visible as one increment.
            public void repaint() {
                repaints[0]++;
            }
        };
        lamp.setInputInverted(true); // value 0: shown on
        lamp.setFlashInterval(200);
        try {
            paint(lamp); // starts the flasher
            repaints[0] = 0;
            // 500 ms at a 200 ms interval leaves room for at least two flashes, and each must
            // request a repaint.
            Thread.sleep(500);
            assertTrue(repaints[0] >= 2);
        } finally {
            lamp.stopFlasher();
        }
    }

    /** The flasher threads of ExtIndicatorLightGui that are running. */
    private static int flashers() {
        // Counts the threads that have ExtIndicatorLightGui's run method anywhere in their current
        // stack.
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals(ExtIndicatorLightGui.class.getName()) && frame.getMethodName().equals("run"))
                    n++;
        return n;
    }

    @Test
    public void aLampStoppedAndPaintedAgainKeepsOneFlasher() throws Exception {
        ExtIndicatorLight lamp = (ExtIndicatorLight) example.bean("lamp");
        lamp.setFlashInterval(200);
        int others = flashers(); // of lamps that other tests left flashing
        try {
            // Each paint may start a flasher, so stopped flashers that kept running would raise
            // the count well past one.
            for (int i = 0; i < 20; i++) {
                lamp.stopFlasher();
                paint(lamp);
            }
            // The pause gives threads that were told to stop time to leave run before the count.
            Thread.sleep(100);
            assertTrue(flashers() <= others + 1);
        } finally {
            lamp.stopFlasher();
        }
    }

    @Test
    public void valveAndPipeShowTheStateOfThePlcValueInvertedWhenAsked() {
        ExtValve valve = (ExtValve) example.bean("valve");
        ExtPipe pipe = (ExtPipe) example.bean("pipe");
        valve.setOffWordForeground(OFF_WORD);
        valve.setOnWordForeground(ON_WORD);
        pipe.setOffWordForeground(OFF_WORD);
        pipe.setOnWordForeground(ON_WORD);
        // With the example's initial value the valve reads on and the pipe off.
        example.comm.readMonitors();
        shows(valve, "VAN_HB1_On.png", ON_WORD, OFF_WORD);
        shows(pipe, "PIPE_L_Off.png", OFF_WORD, ON_WORD);

        valve.setInputInverted(true);
        pipe.setInputInverted(true);
        shows(valve, "VAN_HB1_Off.png", OFF_WORD, ON_WORD);
        shows(pipe, "PIPE_L_On.png", ON_WORD, OFF_WORD);
    }

    @Test
    public void valveWordBlinksAtTheFlashIntervalWhileOn() throws Exception {
        ExtValve valve = (ExtValve) example.bean("valve");
        valve.setOnWordForeground(ON_WORD);
        valve.setFlashInterval(200);
        try {
            example.comm.readMonitors();
            boolean shown = false, hidden = false;
            for (int i = 0; i < 60 && !(shown && hidden); i++) {
                // A paint with no pixels of the on colour means the word was blinked off at that
                // moment.
                boolean word = count(paint(valve), ON_WORD) > 0;
                shown |= word;
                hidden |= !word;
                Thread.sleep(40);
            }
            assertTrue(shown && hidden);
        } finally {
            // Setting the interval back to 0 stops the blinking that the loop above relied on.
            valve.setFlashInterval(0);
        }
    }

    @Test
    public void motorShowsOffOnAndDefaultStates() {
        ExtMotor motor = (ExtMotor) example.bean("motor");
        motor.setOffWordForeground(OFF_WORD);
        motor.setOnWordForeground(ON_WORD);
        motor.setDefaultWordForeground(DEFAULT_WORD);
        example.comm.readMonitors();
        // The value 0 gives the off bitmap, 1 gives on, and 5, neither 0 nor 1, gives the default
        // state with its own word.
        shows(motor, "Motor_Off.png", OFF_WORD, ON_WORD);
        plc("%MW200", 1);
        shows(motor, "Motor_On.png", ON_WORD, DEFAULT_WORD);
        plc("%MW200", 5);
        shows(motor, "Motor_Default.png", DEFAULT_WORD, OFF_WORD);
    }

    /** The needle's angle in degrees (0 right, 90 up): from the pin on its hub to the middle of the red. */
    private static double needleAngle(ExtMeter meter) {
        meter.setBackground(Color.green); // the pin's colour
        BufferedImage img = paint(meter);
        double[] pin = centre(img, Color.green), needle = centre(img, Color.red);
        // Image rows grow downward, so the y difference is taken pin minus needle to make 90
        // degrees point up.
        return Math.toDegrees(Math.atan2(pin[1] - needle[1], needle[0] - pin[0]));
    }

    private static double[] centre(BufferedImage img, Color c) {
        // Averages the positions of every pixel of the colour; the assertion below guards the
        // division when none is found.
        double x = 0, y = 0, n = 0;
        for (int j = 0; j < img.getHeight(); j++)
            for (int i = 0; i < img.getWidth(); i++)
                if (img.getRGB(i, j) == c.getRGB()) {
                    x += i;
                    y += j;
                    n++;
                }
        assertTrue(n > 0);
        return new double[] { x / n, y / n };
    }

    @Test
    public void meterPointsAtTheScaledPlcValueOverTheSweepOfItsBitmap() {
        ExtMeter meter = (ExtMeter) example.bean("meter");
        example.comm.readMonitors();
        // 250 of 0..1000 is 25 of 0..100: a quarter of 180 degrees from the left
        assertEquals(25f, meter.getValue(), 0.001f);
        assertEquals(180, meter.getDegSweep());
        // A quarter of a 180-degree sweep starting from the left (180) is 180 - 45 = 135.
        assertEquals(135, needleAngle(meter), 4);
        // 2000 is past the PLC maximum of 1000; the value is capped at 100, which points the
        // needle right, at 0.
        plc("%MW203", 2000);
        assertEquals(100f, meter.getValue(), 0.001f);
        assertEquals(0, needleAngle(meter), 4);

        meter.setBitmap("Vumeter_1_90.png");
        assertEquals(90, meter.getDegSweep());
        plc("%MW203", 250);
        // A quarter of 90 degrees taken back from 135 gives 135 - 22.5 = 112.5.
        assertEquals(112.5, needleAngle(meter), 4);
    }

    @Test
    public void unreadableVariableDrawsDefaultWithTheWidgetErrorSwitch() throws Exception {
        String[] names = { "lamp", "valve", "pipe", "motor", "meter", "genericImage", "startButton" };
        int defaultColour = colourOf("Default.png");
        try {
            for (int i = 0; i < names.length; i++) {
                Component widget = example.bean(names[i]);
                GraphicalObject bean = (GraphicalObject) widget;
                // setAddress is called by reflection because these widget classes have no shared
                // type here that declares it.
                widget.getClass().getMethod("setAddress", String.class).invoke(widget, "%MW299");
                bean.serverChanged(new ServerChangeEvent(example.comm));
                example.comm.readMonitors();
                assertTrue(names[i], bean.isErrorStatus());
                // With the switch off, a widget in error still draws its normal bitmap; with it
                // on, it draws Default.png.
                GdeTopPanel.bWidgeterror = false;
                assertNotEquals(names[i], defaultColour, bitmapColour(widget));
                GdeTopPanel.bWidgeterror = true;
                assertEquals(names[i], defaultColour, bitmapColour(widget));
            }
        } finally {
            // The switch is static, so it is reset here to keep later tests from inheriting the
            // error drawing.
            GdeTopPanel.bWidgeterror = false;
        }
    }
}
