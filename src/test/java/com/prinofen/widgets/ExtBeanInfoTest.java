/*
 * Checks the BeanInfo classes of the bitmap widgets: every property except status and errorStatus
 * must have a setter, the expected property editors must be named, and each bitmap list an editor
 * offers must include the widget's own defaults. offered builds the editor from the descriptor's
 * editor class, casts it to FormatBitmap and passes every tag through BitmapPaint.colourOf. The
 * meter and push button test looks up its extra editors by class name and, when any is missing, is
 * skipped through Assume rather than failed.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.BitmapPaint.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Assume;
import org.junit.Test;

/** The BeanInfos of the bitmap widgets, and the bitmap lists their editors offer. */
public class ExtBeanInfoTest {
    /** The descriptors, each settable but the status pair. */
    private static Map<String, PropertyDescriptor> properties(SimpleBeanInfo info) {
        Map<String, PropertyDescriptor> p = BeanInfoTest.properties(info);
        // The iterator walks every descriptor; only the two status properties may be read-only.
        for (Iterator<PropertyDescriptor> i = p.values().iterator(); i.hasNext();) {
            PropertyDescriptor d = i.next();
            if (!d.getName().equals("status") && !d.getName().equals("errorStatus"))
                assertNotNull(d.getName(), d.getWriteMethod());
        }
        return p;
    }

    /** The bitmaps the widget's bitmap editor offers, as the property sheet builds it after the BeanInfo. */
    private static List<String> offered(Map<String, PropertyDescriptor> p, String property) throws Exception {
        // newInstance needs a public no-argument constructor, and the cast throws
        // ClassCastException if the editor class does not extend FormatBitmap.
        String[] tags = ((FormatBitmap) p.get(property).getPropertyEditorClass().newInstance()).getTags();
        for (int i = 0; i < tags.length; i++)
            colourOf(tags[i]); // each one ships
        return Arrays.asList(tags);
    }

    private static boolean present(String editor) {
        try {
            // Looking the class up by name keeps this file free of any direct reference to it, so
            // it compiles and runs whether or not the class is on the class path.
            Class.forName("com.prinofen.widgets." + editor);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void bitmapWidgetBeanInfosAndTheirBitmapLists() throws Exception {
        // Each call to properties also asserts the setters, so the count is checked only after
        // that rule has passed.
        assertEquals(8, properties(new ExtStaticBeanInfo()).size());
        assertEquals(MessageChoicesEditor.class, properties(new GenericImageBeanInfo()).get("choices").getPropertyEditorClass());

        Map<String, PropertyDescriptor> p = properties(new ExtIndicatorLightBeanInfo());
        ExtIndicatorLight lamp = new ExtIndicatorLight();
        // The list from the OffBitmap editor must hold both state bitmaps, not just the off one.
        assertTrue(offered(p, "OffBitmap").containsAll(Arrays.asList(lamp.getOffBitmap(), lamp.getOnBitmap())));

        p = properties(new ExtValveBeanInfo());
        ExtValve valve = new ExtValve();
        assertTrue(offered(p, "OnBitmap").containsAll(Arrays.asList(valve.getOffBitmap(), valve.getOnBitmap())));

        p = properties(new ExtPipeBeanInfo());
        ExtPipe pipe = new ExtPipe();
        assertTrue(offered(p, "OnBitmap").containsAll(Arrays.asList(pipe.getOffBitmap(), pipe.getOnBitmap())));

        p = properties(new ExtMotorBeanInfo());
        ExtMotor motor = new ExtMotor();
        // The motor's DefautBitmap property names its own editor class, and its list must also
        // hold the third, default-state bitmap.
        assertEquals(ExtMotorLoader.class, p.get("DefautBitmap").getPropertyEditorClass());
        assertTrue(offered(p, "DefautBitmap").containsAll(
                Arrays.asList(motor.getOffBitmap(), motor.getOnBitmap(), motor.getDefautBitmap())));
    }

    /** Their pointer type and values editors come with the indicators and the input widgets. */
    @Test
    public void meterAndPushButtonBeanInfosAndTheirBitmapLists() throws Exception {
        // A false assumption ends the test as skipped, not failed.
        Assume.assumeTrue(present("PointerTypeEditor") && present("ValuesEditor") && present("ResetValuesEditor"));
        List<String> dials = offered(properties(new ExtMeterBeanInfo()), "Bitmap");
        // The first dial the editor offers is the one a new meter starts with.
        assertEquals(new ExtMeter().getBitmap(), dials.get(0));
        for (int i = 0; i < dials.size(); i++) {
            ExtMeter meter = new ExtMeter();
            // Setting any offered dial must give the meter a positive sweep, so no listed bitmap
            // may leave it at zero.
            meter.setBitmap(dials.get(i)); // each names its sweep
            assertTrue(meter.getDegSweep() > 0);
        }
        ExtPushButton button = new ExtPushButton();
        assertTrue(offered(properties(new ExtPushButtonBeanInfo()), "OffBitmap")
                .containsAll(Arrays.asList(button.getOffBitmap(), button.getOnBitmap())));
    }
}
