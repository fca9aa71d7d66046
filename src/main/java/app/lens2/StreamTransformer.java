/*
 * Holds the handler that analytics events are sent to. The nested interface takes any object, so
 * the handler decides what it accepts.
 */
package app.lens2;

/** Shows the lens prompt when triggered, telling analytics. */
public final class StreamTransformer {
    /** Takes analytics events. */
    public interface AnalyticsEventHandler {
        void handle(Object event);
    }

    public final AnalyticsEventHandler analyticsEventHandler;

    public StreamTransformer(AnalyticsEventHandler analyticsEventHandler) {
        this.analyticsEventHandler = analyticsEventHandler;
    }
}
