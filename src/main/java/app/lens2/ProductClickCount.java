/*
 * A consumer that completes the event's timed operation whenever a result arrives. The result
 * value and kind are never read; only the timestamp is passed on.
 */
package app.lens2;

/** Completes the event's operation started at the timestamp when a result comes (kind 4). */
public final class ProductClickCount implements Consumer {
    public final Event event;
    public final long timestamp;
    public final int kind;

    public ProductClickCount(Event event, long timestamp, int kind) {
        this.event = event;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        event.completeOperation(timestamp);
    }
}
