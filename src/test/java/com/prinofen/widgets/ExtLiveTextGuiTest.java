/*
 * Drives two live text fields of the example: one writes the confirmed text to %MW540 as a string,
 * the other writes it two characters a word to %MW550. The tests paint a field into an offscreen
 * image before reading the text it shows, and confirm typed text by dispatching an action event on
 * its input. The constructor gives both fields a size and does one monitor read, so each test
 * starts with the PLC texts "Batch 7" and "Line A" loaded.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExtLiveTextGuiTest {
    private final WidgetsExample example = new WidgetsExample();
    private final ExtLiveText batch = (ExtLiveText) example.bean("textWriter");
    private final ExtLiveText line = (ExtLiveText) example.bean("wordTextWriter");

    public ExtLiveTextGuiTest() {
        // Both fields get the same 150x30 size that shown paints into.
        batch.setBounds(0, 0, 150, 30);
        line.setBounds(0, 0, 150, 30);
        example.comm.readMonitors();
    }

    /** The text the field shows once painted. */
    private static String shown(ExtLiveText text) {
        // paint draws into an image's Graphics, so no window is needed.
        text.paint(new BufferedImage(150, 30, BufferedImage.TYPE_INT_RGB).getGraphics());
        return text.input.getText();
    }

    private static void typeAndConfirm(ExtLiveText text, String s) {
        text.input.setText(s);
        // Dispatching ACTION_PERFORMED on the input confirms the text as pressing Enter would.
        text.input.dispatchEvent(new ActionEvent(text.input, ActionEvent.ACTION_PERFORMED, s));
    }

    @Test
    public void showsThePlcTextAndLeavesTypingAlone() {
        assertEquals("Batch 7", shown(batch));
        assertEquals("Line A", shown(line));
        // Text that is typed but not confirmed survives the next monitor read: the field keeps
        // "Batch" rather than showing the PLC's "Batch 7" again.
        batch.input.setText("Batch");
        example.comm.readMonitors();
        assertEquals("Batch", shown(batch));
    }

    @Test
    public void confirmedTextIsWrittenAsStringOrTwoCharactersAWord() {
        typeAndConfirm(batch, "Batch 8");
        assertEquals("Batch 8", example.comm.getVarLookup().get("%MW540").getString());
        typeAndConfirm(line, "ABC");
        // "ABC" packs 'A' 0x41 and 'B' 0x42 into the first word, 'C' with a zero low byte into the
        // second, and the third word is zero.
        assertArrayEquals(new Number[] { (short) 0x4142, (short) 0x4300, (short) 0 },
                example.comm.getVarLookup().get("%MW550").getValues(3));
        example.comm.readMonitors();
        assertEquals("ABC", shown(line));
        typeAndConfirm(line, "A\tB"); // a character below 0x10 still takes its whole byte
        // 'A' and a tab give 0x4109, then 'B' with a zero low byte gives 0x4200.
        assertArrayEquals(new Number[] { (short) 0x4109, (short) 0x4200 }, example.comm.getVarLookup().get("%MW550").getValues(2));
    }

    @Test
    public void aNumericAddressReadsTwoCharactersAWord() {
        // Twelve characters at two a word make 6 words to read.
        assertEquals(6, line.m_monitor.getQuantity()); // maxLength 12, set before the address
    }

    @Test
    public void failedWriteSetsTheStatusAndBringsBackThePlcText() throws Exception {
        assertEquals("Batch 7", shown(batch));
        // A server change event with no communication object leaves the field unconnected, so the
        // next confirm cannot write.
        batch.serverChanged(new ServerChangeEvent(null));
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The failure message goes to System.err, which is captured here and restored in the
        // finally block.
        System.setErr(new PrintStream(out, true));
        try {
            typeAndConfirm(batch, "Batch 9");
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString(), out.toString().contains("No connection to the PLC"));
        // After the failed write the field shows the PLC text again, and %MW540 still holds "Batch
        // 7".
        assertEquals("Batch 7", shown(batch));
        assertEquals("Batch 7", example.comm.getVarLookup().get("%MW540").getString());
        ExtLiveText loaded = ChartTest.copy(batch); // no PLC value yet, and no connection
        typeAndConfirm(loaded, "Batch 9");
        // With no PLC value to fall back on, the copy is left empty after its failed write.
        assertEquals("", shown(loaded));
    }

    @Test
    public void fieldSizedForMaxLengthIsCentredOrAtTheLeft() {
        line.setBounds(0, 0, 600, 30);
        Rectangle field = line.input.getBounds();
        assertTrue(field.width > 0 && field.width < 600);
        // Centred means the left edge is half the spare width: a 200-pixel field in 600 sits at x
        // 200.
        assertEquals((600 - field.width) / 2, field.x);
        line.setCentered(false);
        assertEquals(0, line.input.getX());
        // Doubling maxLength to 24 widens the field although the bounds stay the same.
        line.setMaxLength((short) 24);
        assertTrue(line.input.getWidth() > field.width);
    }

    @Test
    public void extLiveTextBeanInfoDescribesEveryProperty() {
        assertEquals(7, BeanInfoTest.properties(new ExtLiveTextBeanInfo()).size());
    }
}
