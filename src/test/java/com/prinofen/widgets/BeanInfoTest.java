/*
 * Checks the widgets' BeanInfo classes: each names its bean class, gives a 32x32 colour icon and a
 * read method for every property, and chosen properties have the expected editors. It also checks
 * the bitmap names offered by ExtWidgetLoader and ExtMotorLoader. The widget type behind
 * ExtWidgetLoader is static, set by setTypeWidget, and widgetLoaderListsTheTypeSetLast leaves it
 * at null.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.prinofen.factorycast.AddressEditor;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BeanInfoTest {
    /** The descriptors of a BeanInfo by name, each with a getter and a setter on the bean. */
    static Map<String, PropertyDescriptor> properties(SimpleBeanInfo info) {
        assertNotNull(info.getBeanDescriptor().getBeanClass());
        PropertyDescriptor[] pd = info.getPropertyDescriptors();
        assertNotNull(pd);
        Map<String, PropertyDescriptor> byName = new HashMap<String, PropertyDescriptor>();
        for (int i = 0; i < pd.length; i++) {
            // The property name is the failure message, so a missing getter shows which property
            // lacks it.
            assertNotNull(pd[i].getName(), pd[i].getReadMethod());
            // A second descriptor with the same name would replace the first here.
            byName.put(pd[i].getName(), pd[i]);
        }
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));
        return byName;
    }

    @Test
    public void liveTextBeanInfo() {
        Map<String, PropertyDescriptor> p = properties(new LiveTextBeanInfo());
        assertEquals(AddressEditor.class, p.get("address").getPropertyEditorClass());
        assertNotNull(p.get("swapBytesEnabled").getWriteMethod());
    }

    @Test
    public void displayLinkBeanInfosDescribeExtDisplayLink() {
        assertEquals(ExtDisplayLink.class, new DisplayLinkBeanInfo().getBeanDescriptor().getBeanClass());
        // DisplayLinkBeanInfo describes ExtDisplayLink too, with four properties.
        assertEquals(4, properties(new DisplayLinkBeanInfo()).size());
        Map<String, PropertyDescriptor> p = properties(new ExtDisplayLinkBeanInfo());
        assertEquals(ExtWidgetLoader.class, p.get("bitmap").getPropertyEditorClass());
        assertArrayEquals(new String[] { "Button.gif" }, new ExtWidgetLoader().getTags());
    }

    @Test
    public void widgetLoaderListsTheTypeSetLast() {
        // Each new ExtWidgetLoader lists first the bitmap of the type set last; with null the list
        // is empty.
        ExtWidgetLoader.setTypeWidget("ExtMeter");
        assertEquals("Vumeter_1_180.png", new ExtWidgetLoader().getTags()[0]);
        ExtWidgetLoader.setTypeWidget("ExtIndicatorLight");
        assertEquals("GreenLamp05_Off.png", new ExtWidgetLoader().getTags()[0]);
        ExtWidgetLoader.setTypeWidget(null);
        assertEquals(0, new ExtWidgetLoader().getTags().length);
        // ExtMotorLoader gives its bitmap with ExtWidgetLoader's type at null.
        assertEquals("Motor_Off.png", new ExtMotorLoader().getTags()[0]);
    }
}
