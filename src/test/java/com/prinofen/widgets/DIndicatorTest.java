/*
 * Drives the example's "dIndicator" bean by writing words to %MW530 through IndicatorPaint.plc,
 * then checks the text it formats and the colour it paints behind that text. Each test builds its
 * own WidgetsExample, so format, precision, units and limit settings made in one test never reach
 * another. The value tests lean on the example's scaling of a PLC word over 0..1000 onto 0..100,
 * so 235 reads as 23.5. The last test also loads FormatEditor through a separate class loader set
 * up for French, to check that its tags follow the configured language.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.prinofen.dt.DT;
import com.prinofen.example.WidgetsExample;

import java.awt.Color;
import java.util.ResourceBundle;

import org.junit.Test;

public class DIndicatorTest {
    private final WidgetsExample example = new WidgetsExample();
    private final DIndicator temperature = (DIndicator) example.bean("dIndicator");

    private void plc(long value) {
        IndicatorPaint.plc(example, "%MW530", value);
    }

    /** The colour of the value's box, off its text. */
    private int boxColour() {
        // Renders the indicator afresh on each call, so the sampled colour reflects the latest
        // value and limit settings without any repaint being queued.
        return IndicatorPaint.paint(temperature, 120, 60).getRGB(6, 6);
    }

    @Test
    public void showsTheScaledValueWithItsPrecisionAndUnits() {
        plc(235); // 235 of 0..1000 is 23.5 of 0..100
        assertEquals("23.5 \u00b0C", temperature.getText());
        // With precision 0 the value is rounded to whole units: 236 scales to 23.6, which shows as
        // 24.
        temperature.setPrecision(0);
        plc(236);
        assertEquals("24 \u00b0C", temperature.getText());
    }

    @Test
    public void showsTheIntegerValueInHexBinaryTimeAndAscii() {
        temperature.setMaxValue(100); // the PLC range is the indicator's: the value is not scaled
        temperature.setUnits("");
        // 0x4142 is 16706 unscaled; hex gives its four digits, binary pads the word to 16 bits,
        // and ASCII reads the high byte 0x41 then the low byte 0x42.
        plc(0x4142);
        temperature.setFormat(DIndicatorGui.HEX_FORMAT);
        assertEquals("4142", temperature.getText());
        temperature.setFormat(DIndicatorGui.BIN_FORMAT);
        assertEquals("0100000101000010", temperature.getText());
        temperature.setFormat(DIndicatorGui.ASCII_FORMAT);
        assertEquals("AB", temperature.getText());
        temperature.setFormat(DIndicatorGui.TIME_FORMAT); // 16706 ms
        assertEquals("0:00:16.7", temperature.getText());

        // the digits follow the datatype of the value read; negative words show their bits
        plc(-2);
        temperature.setFormat(DIndicatorGui.HEX_FORMAT);
        assertEquals("FFFE", temperature.getText());
        // Redefining %MW530 as a DINT makes the indicator receive a 32-bit integer on the next
        // read, so hex widens to eight digits and ASCII to four characters.
        example.comm.getVarLookup().define("%MW530", DT.DINT).setValue(new Integer(0x41424344));
        example.comm.readMonitors();
        assertEquals("41424344", temperature.getText());
        temperature.setFormat(DIndicatorGui.ASCII_FORMAT);
        assertEquals("ABCD", temperature.getText());
        temperature.setFormat(DIndicatorGui.TIME_FORMAT); // 1094861636 ms
        // 1094861636 ms is 1094861.636 s, that is 304 h (1094400 s) plus 461.636 s, or 7 min
        // 41.636 s; precision 3 keeps all three millisecond digits.
        temperature.setPrecision(3);
        assertEquals("304:07:41.636", temperature.getText());
    }

    @Test
    public void theBoxTakesTheColourOfTheLimitTheValueIsBeyond() {
        temperature.setValueBackground(Color.white);
        // 500 scales to 50, inside every limit, so the box keeps the value background set above.
        plc(500);
        assertEquals(Color.white.getRGB(), boxColour());
        plc(850); // beyond hi 80
        assertEquals(Color.yellow.getRGB(), boxColour());
        plc(950); // beyond hihi 90
        assertEquals(Color.red.getRGB(), boxColour());
        temperature.setDeadband(2);
        plc(890); // within the deadband of hihi
        assertEquals(Color.red.getRGB(), boxColour());
        // -10 scales to -1, which lies beneath the minimum; the assertion shows that the lo and
        // lolo limits are not reached there.
        plc(-10); // below the minimum, where lo and lolo start
        assertEquals(Color.white.getRGB(), boxColour());
        // Raising lo to 10 puts -1 below it; boxColour repaints from scratch, so the yellow shows
        // without writing a new value.
        temperature.setLimitLo(10);
        assertEquals(Color.yellow.getRGB(), boxColour());
    }

    /** The tags of a FormatEditor loaded afresh with this language configured. */
    private static String[] tags(String language) throws Exception {
        // The editor is reached by reflection because a class from another loader cannot be cast
        // to the FormatEditor type seen here; a fresh load makes it read the language again.
        Object editor = BeanBoxStringsTest.loaderIn(language).loadClass(FormatEditor.class.getName()).newInstance();
        return (String[]) editor.getClass().getMethod("getTags").invoke(editor);
    }

    @Test
    public void formatEditorGivesItsTagsInTheConfiguredLanguageAndSetsTheFormat() throws Exception {
        // The keys follow the order in which the editor's tags are expected, so the arrays are
        // compared position by position.
        String[] keys = { "FMT_DEC", "FMT_HEX", "FMT_BIN", "FMT_TIME", "FMT_ASCII" };
        ResourceBundle fr = new BeanBoxStrBundle_fr();
        String[] french = new String[keys.length];
        for (int i = 0; i < keys.length; i++)
            french[i] = fr.getString(keys[i]);
        assertArrayEquals(french, tags("fr"));

        FormatEditor editor = new FormatEditor();
        // Round trip through the editor: the indicator's default format reads back as the decimal
        // tag, and setting the binary tag yields the format number that is applied below.
        editor.setValue(new Integer(temperature.getFormat()));
        assertEquals(BeanBoxStrings.getString("FMT_DEC"), editor.getAsText());
        editor.setAsText(BeanBoxStrings.getString("FMT_BIN"));
        temperature.setFormat(((Integer) editor.getValue()).intValue());
        temperature.setMaxValue(100);
        temperature.setUnits("");
        plc(5);
        assertEquals("0000000000000101", temperature.getText());
    }
}
