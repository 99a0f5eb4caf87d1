/*
 * Describes the ExtLiveText widget to a bean builder tool. getIcon supplies a toolbox image for
 * the 32x32 sizes, getBeanDescriptor gives the localized display name, and getPropertyDescriptors
 * lists seven editable properties in a fixed order.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtLiveTextBeanInfo extends SimpleBeanInfo {

    /**
     * Get the icon for the toolbox or property sheets.
     */
    public Image getIcon(int iconType) {
        // Only the 32x32 colour and mono requests get an image, loaded again on each call; 16x16
        // requests fall to the default branch and return null.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                return GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT
                        + "LTD_TB.png");
            default:
                return null;
        }
    }

    /**
     * Get the description of the bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(ExtLiveText.class);
        bd.setDisplayName(BeanBoxStrings.getString("TEXTDISPLAY_NAME"));
        return bd;
    }

    /**
     * Provide descriptors of the bean properties.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The size must match the seven slots filled below, and each name needs matching
            // accessors on ExtLiveText, or the constructor throws IntrospectionException.
            PropertyDescriptor[] properties = new PropertyDescriptor[7];
            
            properties[0] = new PropertyDescriptor("name", ExtLiveText.class);
            properties[0].setDisplayName("Name");
            
            properties[1] = new PropertyDescriptor("address", ExtLiveText.class);
            properties[1].setDisplayName("Address");
            
            // Addresses are edited through AddressEditor instead of a plain text field.
            properties[1].setPropertyEditorClass(AddressEditor.class);
            
            properties[2] = new PropertyDescriptor("maxLength", ExtLiveText.class);
            // Values entered here go through setMaxLength, which clamps them to 1..1024.
            properties[2].setDisplayName("Max. Text Length (bytes)");
            
            properties[3] = new PropertyDescriptor("foreground", ExtLiveText.class);
            properties[3].setDisplayName("Text Color");
            
            properties[4] = new PropertyDescriptor("font", ExtLiveText.class);
            properties[4].setDisplayName("Text Font");
            
            properties[5] = new PropertyDescriptor("swapBytesEnabled", ExtLiveText.class);
            properties[5].setDisplayName("Swap Bytes");
            
            // Edits go through setValue, which cuts text longer than the max length.
            properties[6] = new PropertyDescriptor("value", ExtLiveText.class);
            properties[6].setDisplayName("Value");
            
            return properties;
            
        } catch (IntrospectionException x) {
            x.printStackTrace();
        }
        
        // Reached only after an IntrospectionException; a null result makes the Introspector fall
        // back to reflection.
        return null;
    }
}
