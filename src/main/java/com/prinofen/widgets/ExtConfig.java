/*
 * Holds resource path prefixes; the BeanInfo classes prepend TB_ROOT to icon file names.
 */
package com.prinofen.widgets;

public class ExtConfig
{
    /** config of images */
    public static String IMG_ROOT="/images/";
    public static String TB_ROOT="/toolbar/";
}
