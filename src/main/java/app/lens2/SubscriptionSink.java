/*
 * A single method takes the handle that the implementer is to hold next.
 */
package app.lens2;

/** Takes the subscription it is to hold. */
public interface SubscriptionSink {
    void setNext(DisposableHandle next);
}
