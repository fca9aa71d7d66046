package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the Facebook SDK's app-settings manager under a minified name. The settings server
 * can't be had: f answers from the settings held for the application id, null when there are none.
 */
public final class r_2 {
    public static final Map<String, p_2> fetched = new ConcurrentHashMap<>();

    private r_2() {
    }

    public static p_2 f(String applicationId, boolean forceRequery) {
        // forceRequery is ignored and nothing is fetched: an id not in fetched gives null where
        // the SDK would query its server.
        return applicationId == null ? null : fetched.get(applicationId);
    }
}
