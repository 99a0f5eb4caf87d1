package com.prinofen.widgets;

/**
 * Bean information for RSelector: display name, icons, property descriptors and method
 * descriptors.
 */
public class RSelectorBeanInfo 
	extends java.beans.SimpleBeanInfo
{
        /**
         * The property descriptor array.
         */
        protected java.beans.PropertyDescriptor pd[];

        /**
         * 16- and 32-pixel icons for the bean
         */
        private java.awt.Image icon16, icon32;

        /**
         * Get the BeanDescriptor for the RSelector.
         * The display name is taken from the BeanBoxStrings properties file.
         *
         * @return the BeanDescriptor for the class.
         */
        public java.beans.BeanDescriptor getBeanDescriptor() 
        {
                // A new BeanDescriptor is built on every call.
                java.beans.BeanDescriptor bd = 
                        new java.beans.BeanDescriptor(RSelector.class);
                bd.setDisplayName(BeanBoxStrings.getString("RSELECTOR_NAME"));
                return bd;
        }
        
        /**
         * @param id -- one of the icon constants, such as ICON_MONO_16x16, defined
         * in the java.beans.BeanInfo interface.
         * @return the Image for the icon type requested, or null for an unknown type.
         */
        public java.awt.Image getIcon(int id) 
        {
                switch(id) 
                {
                        // Mono and colour requests of one size return the same colour image,
                        // loaded on first request and kept per BeanInfo instance.
                        case ICON_MONO_16x16:
                        case ICON_COLOR_16x16:
                                if(icon16 == null) 
                                        icon16 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RSL16c.gif"); 
                                return icon16;
                        case ICON_MONO_32x32:
                        case ICON_COLOR_32x32:
                                if(icon32 == null) 
                                        icon32 = com.prinofen.gde.GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RSL32c.gif"); 
                                return icon32;
                }
                // Any id other than the four size constants returns null, as SimpleBeanInfo does.
                return null;
        }
        
        /**
         * Get the property descriptors for the RSelector.
         * The descriptors are created once and cached.
         * 
         * @return the property descriptors for the RSelector.
         */
        public java.beans.PropertyDescriptor[] getPropertyDescriptors() 
        {
                //create new PropertyDescriptors
                if (pd==null)
                {
                        // The groups are appended in this order and the array keeps that order. 32
                        // is only the starting capacity; the Vector grows if the groups add more.
                        java.util.Vector v = new java.util.Vector(32);
                        // basic properties
                        PropertyDescriptorFactory.getBasicProperties(RSelector.class,v);
                        // selector properties
                        PropertyDescriptorFactory.getSelectorProperties(RSelector.class,v);
                        // label properties
                        PropertyDescriptorFactory.getLabelProperties(RSelector.class,v);
                        // list scaling properties
                        PropertyDescriptorFactory.getListScaleProperties(RSelector.class,v);
                        // RotarySelector properties
                        PropertyDescriptorFactory.getRotarySelectorProperties(RSelector.class,v);
                        // border properties
                        PropertyDescriptorFactory.getBorderProperties(RSelector.class,v);
                        pd = new java.beans.PropertyDescriptor[v.size()];
                        v.copyInto(pd);
                }
                // Every later call returns this same array, so changing an element changes it for
                // all later callers.
                return pd;
        }
        /**
         * Get the basic method descriptors for the RSelector.
         * 
         * @return a MethodDescriptor array
         */
        public java.beans.MethodDescriptor[] getMethodDescriptors() 
        {
                // This is not cached; the factory is called again on every call.
                return PropertyDescriptorFactory.getBasicMethods(RSelector.class, true);
        }
}
