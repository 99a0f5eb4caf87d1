// Stand-in for the host's bean support (com.prinofen.gde): loads images from the class path.
package com.prinofen.gde;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class GdeBeanSupport {
    /**
     * The class-path resource at path (e.g. "/images/Default.png") as an Image, or null when it
     * is missing or names a folder.
     */
    public static Image loadImage(Object anchor, String path) {
        try {
            URL url = path.endsWith("/") ? null : anchor.getClass().getResource(path);
            return url != null ? Toolkit.getDefaultToolkit().createImage(url) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
