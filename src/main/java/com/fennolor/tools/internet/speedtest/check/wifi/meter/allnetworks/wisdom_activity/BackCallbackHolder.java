package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds back callbacks for one owner. The constructors start it enabled for an activity (kind 0)
 * and disabled for the other owner type (kind 1).
 */
public final class BackCallbackHolder {
    /**
     * Copy-on-write, so callbacks can be walked while others are added or removed.
     */
    public final CopyOnWriteArrayList callbacks;

    public U5.g_2 cancelAction;

    public Object owner;

    public boolean enabled;
    public int kind;

    public BackCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        callbacks = new CopyOnWriteArrayList();
    }

    public BackCallbackHolder(BaseActivity owner) {
        this(true);
        kind = 0;
        this.owner = owner;
    }

    public BackCallbackHolder(p0.H_2 owner) {
        this(false);
        kind = 1;
        this.owner = owner;
    }
}
