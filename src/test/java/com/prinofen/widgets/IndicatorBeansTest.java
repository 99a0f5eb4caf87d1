/*
 * Checks the indicator widgets' bean infos and that their beans survive Java serialization: a copy
 * read back from bytes and reconnected with a server change event still follows the PLC.
 * properties wraps BeanInfoTest.properties, also requiring a setter on each property whose name
 * does not end in "tatus" and requiring method descriptors.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;

import java.awt.Component;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class IndicatorBeansTest {
    /** The descriptors, each property with its get/set pair but the read-only status ones. */
    private static Map<String, PropertyDescriptor> properties(SimpleBeanInfo info) {
        Map<String, PropertyDescriptor> p = BeanInfoTest.properties(info);
        for (Iterator<PropertyDescriptor> i = p.values().iterator(); i.hasNext();) {
            PropertyDescriptor pd = i.next();
            // Matching "tatus" covers both "status" and "Status" names, the status properties that
            // have no setter.
            if (!pd.getName().endsWith("tatus"))
                assertNotNull(pd.getName(), pd.getWriteMethod());
        }
        assertNotNull(info.getMethodDescriptors());
        return p;
    }

    @Test
    public void beanInfosGiveTheirDescriptors() {
        // These are the property counts each bean info gives; the three bargraph kinds all give
        // 27.
        assertEquals(32, properties(new VIndicatorBeanInfo()).size());
        assertEquals(34, properties(new HIndicatorBeanInfo()).size());
        assertEquals(FormatEditor.class, properties(new DIndicatorBeanInfo()).get("format").getPropertyEditorClass());
        assertEquals(MessageChoicesEditor.class, properties(new MIndicatorBeanInfo()).get("choices").getPropertyEditorClass());
        assertEquals(IndicatorShapeEditor.class, properties(new IndicatorLightBeanInfo()).get("shape").getPropertyEditorClass());
        assertEquals(PointerTypeEditor.class, properties(new MeterBeanInfo()).get("pointerType").getPropertyEditorClass());
        assertEquals(27, properties(new ExtBargraphBeanInfo()).size());
        assertEquals(27, properties(new ExtBargraphCarreBeanInfo()).size());
        assertEquals(27, properties(new ExtBargraphStrieBeanInfo()).size());
    }

    @Test
    public void savedBeansStillReadThePlc() throws Exception {
        WidgetsExample example = new WidgetsExample();
        // names and addresses are parallel arrays: each bean reads the address at the same index.
        String[] names = { "vIndicator", "hIndicator", "dIndicator", "mIndicator", "indicatorLight", "analogMeter",
                "extBargraph", "extBargraphCarre", "extBargraphStrie" };
        String[] addresses = { "%MW501", "%MW301", "%MW530", "%MW303", "%MW304", "%MW305", "%MW306", "%MW307", "%MW308" };
        for (int i = 0; i < names.length; i++) {
            Component bean = example.bean(names[i]);
            IndicatorPaint.paint(bean, 150, 150); // the light's flasher runs
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The bean is written after it has painted, so whatever painting set up is in the
            // stream as well.
            out.writeObject(bean);
            out.close();
            Component copy = (Component) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            ((GraphicalObject) copy).serverChanged(new ServerChangeEvent(example.comm));
            IndicatorPaint.plc(example, addresses[i], 1);
            // getPlcValue is reached by reflection, so one loop covers all nine bean classes.
            assertEquals(names[i], 1, ((Number) copy.getClass().getMethod("getPlcValue").invoke(copy)).intValue());
            IndicatorPaint.paint(copy, 150, 150);
            // Both the copy's and the original's flashers are stopped, so no flashing thread
            // outlives the loop.
            if (copy instanceof IndicatorLight) {
                ((IndicatorLight) copy).stopFlasher();
                ((IndicatorLight) bean).stopFlasher();
            }
        }
    }
}
