// Stand-in for the host's connection to one PLC (com.prinofen.factorycast). The PLC, a device, is
// not rebuilt: it is an in-memory table of variables (getVarLookup()) that the example and the tests
// fill. While started, the registered monitors are read from the table on a timer.
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommBean {
    /** Read period of the registered monitors, in milliseconds. */
    public static final int READ_PERIOD = 100;

    private final VarLookup vars = new VarLookup();
    private final List monitors = new ArrayList();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private Timer timer;

    public VarLookup getVarLookup() { return vars; }

    /** The server a setter writes through: here the connection itself. */
    public CommBean getServer() { return this; }

    public synchronized boolean isStarted() { return timer != null; }

    public void start() {
        synchronized (this) {
            if (timer != null)
                return;
            timer = new Timer("CommBean", true);
            timer.schedule(new TimerTask() {
                public void run() { readMonitors(); }
            }, 0, READ_PERIOD);
        }
        support.firePropertyChange("started", Boolean.FALSE, Boolean.TRUE);
    }

    public void stop() {
        synchronized (this) {
            if (timer == null)
                return;
            timer.cancel();
            timer = null;
        }
        support.firePropertyChange("started", Boolean.TRUE, Boolean.FALSE);
    }

    /** One read of every registered monitor from the table, as each timer tick does. */
    public void readMonitors() {
        MonitorRef[] m;
        synchronized (monitors) {
            m = (MonitorRef[]) monitors.toArray(new MonitorRef[monitors.size()]);
        }
        for (int i = 0; i < m.length; i++)
            m[i].read(vars);
    }

    void register(MonitorRef m) {
        synchronized (monitors) {
            if (!monitors.contains(m))
                monitors.add(m);
        }
    }

    void deregister(MonitorRef m) {
        synchronized (monitors) {
            monitors.remove(m);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener l) { support.addPropertyChangeListener(l); }

    public void removePropertyChangeListener(PropertyChangeListener l) { support.removePropertyChangeListener(l); }
}
