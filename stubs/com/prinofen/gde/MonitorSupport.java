// Stand-in for the host's read status support (com.prinofen.gde): follows the "status" events of
// a monitor for the bean that owns it.
package com.prinofen.gde;

import com.prinofen.factorycast.MonitorRef;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class MonitorSupport implements PropertyChangeListener, Serializable {
    static final long serialVersionUID = 1L;

    protected GraphicalObject bean;
    protected MonitorRef monitor;
    private String status = "OK";
    private boolean errorStatus;

    public MonitorSupport(MonitorRef monitor, GraphicalObject bean) {
        this.monitor = monitor;
        this.bean = bean;
        monitor.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (MonitorRef.STATUS.equals(e.getPropertyName())) {
            errorStatus = e.getNewValue() != null;
            status = errorStatus ? (String) e.getNewValue() : "OK";
        }
    }

    public String getStatus() { return status; }

    public boolean isErrorStatus() { return errorStatus; }

    /** The host's error display; there is none here, so errors go to System.err. */
    public BeanErrorHandler getErrorHandler() { return null; }
}
