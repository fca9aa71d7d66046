/*
 * An unchecked IllegalStateException that carries only the given message.
 */
package app.lens2;

/** A one-use subscriber was subscribed twice. */
public final class DoubleSubscriptionError extends IllegalStateException {
    public DoubleSubscriptionError(String message) {
        super(message);
    }
}
