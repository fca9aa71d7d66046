/*
 * Defines one feature descriptor, named with the number 1, plus a one-element array containing it.
 */
package io2;

import common.ApiFeature;

public final class Features {
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] clientTelemetryList = new ApiFeature[]{clientTelemetry};
}
