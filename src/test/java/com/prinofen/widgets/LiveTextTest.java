/*
 * Checks the example's LiveText on %MW100: the decoded text and status, byte swapping, ending at a
 * NUL or at maxLength, the status an unknown address gives, and reading by the communication
 * object's own timer once it is started. plcWords writes raw 16-bit words and does one monitor
 * read.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;

import org.junit.Test;

public class LiveTextTest {
    private final WidgetsExample example = new WidgetsExample();
    private final LiveText text = (LiveText) example.bean("liveText");

    private void plcWords(int... words) {
        Number[] v = new Number[words.length];
        for (int i = 0; i < words.length; i++)
            v[i] = new Short((short) words[i]);
        example.comm.getVarLookup().get("%MW100").setValues(v);
        example.comm.readMonitors();
    }

    @Test
    public void showsThePlcText() {
        example.comm.readMonitors();
        assertEquals("Pump 1", text.getValue());
        assertEquals("OK", text.getStatus());
        assertFalse(text.isErrorStatus());
    }

    @Test
    public void swapsBytesWhenAsked() {
        text.setSwapBytesEnabled(true);
        // With swapping the low byte comes first: 0x4241 gives 'A' 0x41 then 'B' 0x42.
        plcWords(0x4241, 0x4443);
        assertEquals("ABCD", text.getValue());
    }

    @Test
    public void endsAtNulOrMaxLength() {
        // The zero low byte of 0x4300 ends the text at "ABC", so 0x4445 is not used.
        plcWords(0x4142, 0x4300, 0x4445);
        assertEquals("ABC", text.getValue());
        text.setMaxLength((short) 3);
        // maxLength 3 keeps "ABC" out of the four characters "ABCD".
        plcWords(0x4142, 0x4344);
        assertEquals("ABC", text.getValue());
    }

    @Test
    public void unknownAddressShowsAsStatus() {
        text.setAddress("%MW999");
        text.serverChanged(new ServerChangeEvent(example.comm));
        example.comm.readMonitors();
        assertTrue(text.isErrorStatus());
        assertEquals("Unknown variable: %MW999", text.getStatus());
    }

    @Test
    public void connectionTimerReadsWhileStarted() throws Exception {
        example.comm.start();
        try {
            // Polls up to 50 times at 20 ms, about 1 s, stopping once any text has arrived; the
            // finally block stops the timer so it does not outlive the test.
            for (int i = 0; i < 50 && text.getValue().length() == 0; i++)
                Thread.sleep(20);
            assertEquals("Pump 1", text.getValue());
        } finally {
            example.comm.stop();
        }
    }
}
