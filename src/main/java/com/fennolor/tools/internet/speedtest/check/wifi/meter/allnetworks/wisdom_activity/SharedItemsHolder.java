/*
 * Holds one static raw ArrayList that any code in the process can read or change.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import java.util.ArrayList;

public abstract class SharedItemsHolder {

    public static final ArrayList sharedItems = new ArrayList();
}
