package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorInt;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.MonitorString;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.factorycast.SetString;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;
import com.prinofen.vars.VarInfo;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Configuration of the LiveText fields -
 */
public class ExtLiveText extends ExtLiveTextGui implements GraphicalObject, PropertyChangeListener, InputActionListener, Serializable {

    static final long serialVersionUID = 1624606043276780922L;

    /**
     * Always within 1..1024 once setMaxLength has run; counts characters, so a numeric monitor
     * reads half as many words, rounded up.
     */
    private short	m_maxLength = 16;
    private boolean m_fSwapBytes = false;
    private boolean m_fCentered = true;
    
    protected MonitorRef m_monitor;
    protected SetRef m_setter;
    private MonitorSupport m_readSupport;
    private WriteSupport m_writeSupport;
    /**
     * Transient fields are not serialized; after deserialization they take the Java defaults
     * (false, null, null) and not the initializers shown here.
     */
    private transient boolean	m_fEnabled;
    private transient ServerChangeEvent m_commServer;
    private transient String	m_lastValue = "";
    
    public ExtLiveText() {
        super();
        // Edits typed into the input field arrive at inputActionPerformed.
        addInputActionListener(this);
        // m_commServer is still null here, so the variable lookup in setAddress throws, is caught,
        // and the widget starts with a numeric monitor.
        setAddress("");
    }
    
    public void enableUserInput() {
        m_fEnabled = true;
        setEnabled(m_fEnabled);
    }
    
    public void disableUserInput() {
        m_fEnabled = false;
        setEnabled(m_fEnabled);
    }
    
    public String getStatus() {
        return m_readSupport.getStatus();
    }
    
    public boolean isErrorStatus() {
        return m_readSupport.isErrorStatus();
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("value")) {
            Object value = e.getNewValue();
            // A numeric monitor delivers a Number, a string monitor delivers a String.
            m_lastValue = m_monitor instanceof MonitorNumber ? ((Number) value).toString() : (String) value;
            setValue(m_lastValue);
            return;
        }
        
        if (e.getPropertyName().equals("values")) {
            // Normalize incoming value into an array of Number elements.
            Number[] values;
            // A MonitorInt reports shorts, which are boxed here so both branches produce the same
            // Number[].
            if (m_monitor instanceof MonitorInt) {
                short[] shorts = ((MonitorInt) m_monitor).getValues();
                values = new Number[shorts.length];
                for (int i = 0; i < shorts.length; i++) {
                    values[i] = new Short(shorts[i]);
                }
            } else {
                values = ((MonitorNumber) m_monitor).getValues();
            }
            
            // Break array of values into string of characters.
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < values.length; i++) {
                short word = values[i].shortValue();
                byte hi, lo;
                // Each 16-bit word holds two characters, high byte first unless swapping is on.
                // Example: word 0x4142 gives "AB" normally and "BA" swapped.
                if (m_fSwapBytes) {
                    hi = (byte) word;
                    lo = (byte) (word >> 8);
                } else {
                    hi = (byte) (word >> 8);
                    lo = (byte) word;
                }
                
                // Add non-terminating characters to text.
                if (hi == 0 || buf.length() >= m_maxLength) {
                    break;
                }
                // Masking with 0xFF keeps bytes above 0x7F from being sign-extended into large
                // char values.
                buf.append((char) (hi & 0xFF));
                
                if (lo == 0 || buf.length() >= m_maxLength) {
                    break;
                }
                buf.append((char) (lo & 0xFF));
            }
            
            // Update text field.
            m_lastValue = buf.toString();
            setValue(m_lastValue);
            return;
        }
    }

    
    /**
     * Get the maximum text length for the field.
     */
    public short getMaxLength() {
        return m_maxLength;
    }
    
    /**
     * Set the maximum text length for the field.
     */
    public void setMaxLength(short n) {
        // Clamp to the range 1..1024 bytes.
    	m_maxLength = (short) Math.max(Math.min(n, 1024), 1);
    	// Numeric monitors read two characters per word, so the length is rounded up: 5 characters
    	// need 3 words.
    	short quantity = (m_monitor instanceof MonitorNumber) ? (short) ((m_maxLength + 1) / 2) : m_maxLength;
    	// m_monitor must already be set; setAddress assigns it before calling this.
    	m_monitor.setQuantity(quantity);
    	doLayout();
    	// Re-applies the length so text already shown is cut to the new maximum.
    	setValue(getValue());
    }
    
    /**
     * Get the value displayed in the text field.
     */
    public String getValue() {
        // Never returns null, even before any value has been set.
        return svalue != null ? svalue : new String();
    }
    
    /**
     * Set the value displayed in the field.
     */
    public void setValue(String value) {
        // Every displayed value passes through here, so the text never exceeds m_maxLength.
        if (value.length() > m_maxLength) {
            value = value.substring(0, m_maxLength);
        }
        svalue = value;
        repaint();
    }


    /**
     * Is the byte swapping of string data enabled?
     */
    public boolean isSwapBytesEnabled() {
        return m_fSwapBytes;
    }
    
    /**
     * Configure the byte swapping of string data.
     */
    public void setSwapBytesEnabled(boolean fSwap) {
        m_fSwapBytes = fSwap;
    }
    
    /**
     * Is the text field centered in the bounding rectangle?
     */
    public boolean isCentered() {
        return m_fCentered;
    }
    
    /**
     * Configure the placement of the text field in bounding rectangle.
     * If it is not centered it will be left justified.
     */
    public void setCentered(boolean fCentered) {
        m_fCentered = fCentered;
        doLayout();
        repaint();
    }
    
    /**
     * Get the PLC address of the monitored data.
     */
    public String getAddress() {
        return m_monitor != null ? m_monitor.getAddress() : "";
    }
    
    /**
     * Configure the PLC address of the monitored data.
     */
    public void setAddress(String address) {
        // Detach the old monitor so it stops sending updates to this widget.
        if (m_monitor != null) {
            m_monitor.deregister();
            m_monitor.removePropertyChangeListener(this);
        }
        
        short strLen = 0;
        try {
            // Any failure here, such as no server yet or an unknown address, leaves strLen at 0
            // and selects the numeric monitor.
            VarInfo vi = m_commServer.getVarLookup().get(address);
            if (vi.getDataType() == DT.STRING) {
                strLen = vi.getMaxStrLen();
            }
        } catch (Exception e) {
            // Just continue with numeric monitor.
        }
        
        if (strLen == 0) {
            m_monitor = new MonitorNumber();
            m_setter = new SetNumber();
        } else {
            m_monitor = new MonitorString();
            m_setter = new SetString();
            // Called after the new monitor is assigned, because setMaxLength sets the quantity on
            // m_monitor.
            setMaxLength(strLen);
        }
        // Applies the current server to the new monitor and setter; does nothing while no server
        // is known.
        serverChanged(m_commServer);
        m_monitor.addPropertyChangeListener(this);
        m_monitor.setAddress(address);
        // The quantity follows the kind of the new monitor: words for a numeric one.
        setMaxLength(getMaxLength());
        
        // The setter writes to the same address the monitor reads.
        m_setter.setAddress(m_monitor.getAddress());
        
        // Status queries go through these, so they must be rebuilt for each new monitor and
        // setter.
        m_readSupport = new MonitorSupport(m_monitor, this);
        m_writeSupport = new WriteSupport(m_setter, this);
    }
    
    /**
     * Process a notification about the current state of the PLC connection.
     */
    public void serverChanged(ServerChangeEvent ce) {
        if (ce != null) {
            // Kept even when no monitor exists yet, so a later setAddress can use its variable
            // lookup.
            m_commServer = ce;
            if (m_monitor != null) {
	            // m_setter is assigned together with m_monitor in setAddress, so it is non-null
	            // here.
	            m_setter.serverChanged(ce);
	            m_monitor.serverChanged(ce);
                
                // Get variable lookup for access checking.
                if (ce.getCommBean() != null) {
                    m_setter.enableAccessChecking(ce.getVarLookup());
                }
            }
        }
    }
    
    public void inputActionPerformed(ActionEvent e) {
        String text = input.getText();
        if (m_monitor instanceof MonitorString) {
            ((SetString) m_setter).setQuantity(m_maxLength);
            ((SetString) m_setter).setValue(text);
        } else {
            // Convert the contents of the input field to a byte array.
            byte[] arr;
            try {
                arr = text.getBytes("ASCII");
            } catch (UnsupportedEncodingException ux) {
                m_writeSupport.setStatus(true, ux.getMessage());
                return;
            }
            // Input longer than m_maxLength is cut; shorter input leaves trailing words zero.
            int nCount = Math.min(m_maxLength, arr.length);
            
            // Break the flat array of chars into pairs of values.
            Number[] values = new Number[(m_maxLength + 1) / 2];
            for (int i = 0, j = 0; i < m_maxLength; i += 2, j++) {
                String hi, lo;
                if (i < nCount) {
                    // Two hex digits a character, so a control character such as a tab keeps its byte.
                    hi = String.format("%02x", arr[i]);
                    // On an odd count, the last character is paired with a zero byte.
                    lo = i < nCount - 1 ? String.format("%02x", arr[i + 1]) : "00";
                    String s = m_fSwapBytes ? lo + hi : hi + lo;
                    values[j] = new Integer(Integer.parseInt(s, 16));
                } else {
                    // Unused words are written as zero so the PLC text ends at the input's length.
                    values[j] = new Integer(0);
                }
            }
            
            // Send values to the PLC
            ((SetNumber) m_setter).setValues(values);
        }
        
        try {
            m_setter.sendValues();
        } catch (Exception ex) {
            m_writeSupport.setStatus(true, ex.getMessage());
            // After a failed write, the display reverts to the last value received from the PLC,
            // or to "" when none came since the widget was loaded (m_lastValue is transient).
            setValue(m_lastValue != null ? m_lastValue : "");
        }
    }    
}
