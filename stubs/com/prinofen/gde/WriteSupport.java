// Stand-in for the host's write status support (com.prinofen.gde): keeps the status of a bean's
// writes and prints errors to System.err, as the host's error display would show them.
package com.prinofen.gde;

import com.prinofen.factorycast.SetRef;

import java.io.Serializable;

public class WriteSupport implements Serializable {
    static final long serialVersionUID = 1L;

    private final GraphicalObject bean;
    private String status = "OK";
    private boolean errorStatus;

    public WriteSupport(SetRef setter, GraphicalObject bean) {
        this.bean = bean;
        setter.setWriteSupport(this);
    }

    public void setStatus(boolean isError, String message) {
        errorStatus = isError;
        status = isError ? String.valueOf(message) : "OK";
        if (isError)
            System.err.println("Write error (" + bean.getClass().getName() + "): " + message);
    }

    public String getStatus() { return status; }

    public boolean isErrorStatus() { return errorStatus; }
}
