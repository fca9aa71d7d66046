package com.google.firebase.perf.session.gauges;

/** Stand-in: Firebase Performance's CPU and memory gauges; nothing is sampled here. */
public final class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
