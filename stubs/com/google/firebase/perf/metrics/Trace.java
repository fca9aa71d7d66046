package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.LinkedHashMap;
import java.util.Map;

import appstate.AppStateWatcher;
import clock.Clock;
import transport.TraceTransport;

/**
 * Stand-in: Firebase Performance's trace, which can't be had here. It times itself by the given
 * clock, keeps its attributes and metrics, and hands itself to the transport when stopped.
 */
public class Trace {
    private final String name;
    private final TraceTransport transport;
    private final Clock clock;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startTime = -1;
    private long endTime = -1;

    public Trace(String name, TraceTransport transport, Clock clock, AppStateWatcher appState, GaugeManager gauges) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
    }

    public void start() {
        if (startTime < 0) startTime = clock.getTime();
    }

    public void stop() {
        if (startTime < 0 || endTime >= 0) return;
        endTime = clock.getTime();
        transport.send(this);
    }

    public void putAttribute(String key, String value) {
        // Firebase drops attributes past five per trace or past its name and value length limits;
        // here every pair is stored.
        attributes.put(key, value);
    }

    public void putMetric(String key, long value) {
        metrics.put(key, value);
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Map<String, Long> getMetrics() {
        return metrics;
    }

    public long getDurationMillis() {
        return endTime - startTime;
    }
}
