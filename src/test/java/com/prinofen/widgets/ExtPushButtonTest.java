/*
 * Checks the example's start button by calling its mouse handlers directly: a press writes its
 * values to the pump state %MW200 and shows the On bitmap until release, reset values follow once
 * the reset delay has passed, disabled input writes nothing, and a write to an unknown variable
 * reports on System.err and leaves %MW200 at 0. Bitmaps are compared through BitmapPaint's colour
 * helpers against the Off and On images.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.BitmapPaint.bitmapColour;
import static com.prinofen.widgets.BitmapPaint.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The example's start button writes the pump state %MW200 that its motor and lamp show. */
public class ExtPushButtonTest {
    private final WidgetsExample example = new WidgetsExample();
    private final ExtPushButton start = (ExtPushButton) example.bean("startButton");

    private int pumpState() {
        // Reads %MW200 straight from the variable lookup, without a monitor read, so a write shows
        // at once.
        return example.comm.getVarLookup().get("%MW200").getValue().intValue();
    }

    private void press() {
        // The handlers are called directly, so no window or event queue is involved.
        start.mousePressed(new MouseEvent(start, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
    }

    private void release() {
        start.mouseReleased(new MouseEvent(start, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
    }

    @Test
    public void pressWritesItsValuesAndShowsOnWhilePressed() {
        assertEquals(colourOf("GreenButton05_Off.png"), bitmapColour(start));
        press();
        assertEquals(1, pumpState());
        assertEquals(colourOf("GreenButton05_On.png"), bitmapColour(start));
        release();
        assertEquals(colourOf("GreenButton05_Off.png"), bitmapColour(start));

        // The motor shows the new state only after a monitor read copies %MW200 into it.
        example.comm.readMonitors();
        assertEquals(1, ((ExtMotor) example.bean("motor")).getValue());
    }

    @Test
    public void resetValuesAreWrittenAfterTheResetDelay() throws Exception {
        start.setResetValues(new Number[] { new Short((short) 0) });
        start.setResetDelay(300);
        // A one-element array lets the anonymous thread hand its reading back, since it can only
        // use final locals.
        final int[] during = new int[1];
        Thread reader = new Thread() {
            public void run() {
                try {
                    // The reader samples at 150 ms, halfway through the 300 ms delay, when the
                    // press value 1 should still be there.
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                }
                during[0] = pumpState();
            }
        };
        long t0 = System.currentTimeMillis();
        reader.start();
        press();
        // press returns only after the delay and the reset write, so elapsed covers at least the
        // whole 300 ms.
        long elapsed = System.currentTimeMillis() - t0;
        reader.join();
        assertEquals(1, during[0]);
        assertEquals(0, pumpState());
        assertTrue(elapsed >= 300);
    }

    @Test
    public void withUserInputDisabledNothingIsWritten() {
        // The finally block turns user input back on even if an assertion fails.
        start.disableUserInput();
        try {
            press();
            assertEquals(0, pumpState());
            assertEquals(colourOf("GreenButton05_Off.png"), bitmapColour(start));
        } finally {
            start.enableUserInput();
        }
    }

    @Test
    public void failedWriteSetsTheWriteStatus() {
        start.setAddress("%MW299");
        // Sending the server change again makes the button take up its new address %MW299, which
        // the lookup does not know.
        start.serverChanged(new ServerChangeEvent(example.comm));
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors, true));
        try {
            press();
        } finally {
            System.setErr(err);
        }
        assertTrue(errors.toString(), errors.toString().contains("Unknown variable: %MW299"));
        assertEquals(0, pumpState());
    }
}
