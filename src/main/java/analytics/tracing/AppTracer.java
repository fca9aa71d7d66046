package analytics.tracing;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Interface for application-level tracing of specific code segments or user journeys.
 * Allows starting, stopping, and annotating performance traces with custom attributes and metrics.
 * These traces are typically sent via Firebase Performance Monitoring.
 */
public interface AppTracer {

    /**
     * Starts a new performance trace with the given [traceTag].
     * The [traceTag] should be unique for each distinct trace operation.
     * @param traceTag A unique identifier for the trace.
     */
    public abstract void startTrace(String traceTag);

    /**
     * Stops an ongoing performance trace with the given [traceTag].
     * Custom [attributes] (key-value strings) and custom [metrics] (key-long numbers)
     * are associated with the trace before it's sent.
     * @param traceTag The identifier of the trace to stop. Must match an ongoing trace.
     * @param attributes A map of String attributes to attach to the trace.
     * @param metrics A map of String metric names to Long values to attach.
     */
    public abstract void stopTrace(String traceTag, Map<String, String> attributes, Map<String, Long> metrics);

    /**
     * Default-argument form of stopTrace. Set bits in defaultsMask replace the matching argument;
     * traceTag has no default.
     */
    public final class AppTracerDefaults {
        /**
         * Stops an ongoing performance trace with the given [traceTag].
         * Bit 2 of [defaultsMask] replaces [attributes] and bit 4 replaces [metrics] with empty maps.
         * @param traceTag The identifier of the trace to stop.
         * @param attributes Custom attributes.
         * @param metrics Custom metrics.
         */
        public static void stopTrace(AppTracer appTracer, String traceTag, Map attributes, Map metrics, int defaultsMask) {
            // Bit 2 gives attributes its default. Example: mask 6 is 2 | 4, so both maps become
            // empty and callers may pass null for both.
            if ((defaultsMask & 2) != 0) {
                attributes = MapsKt.emptyMap();
            }
            if ((defaultsMask & 4) != 0) {
                metrics = MapsKt.emptyMap();
            }
            appTracer.stopTrace(traceTag, attributes, metrics);
        }
    }
}
