/*
 * A stateless singleton whose request and cancel ignore their calls, so one instance serves every
 * subscriber.
 */
package app.lens2;

/** A subscription that asks for and cancels nothing. */
public enum EmptySubscription implements Subscription {
    INSTANCE;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
