/*
 * Captures the generic type List<Double> so Gson can deserialize JSON arrays into lists of
 * doubles.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DoubleListTypeToken extends TypeToken<List<Double>> {
    public DoubleListTypeToken() {}
}
