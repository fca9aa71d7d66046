/*
 * Adapts a Relay to Consumer; accept hands every value to the relay, whatever the kind.
 */
package app.lens2;

/** Hands each value on to the relay (kind 0). */
public final class SubscriberWrapper implements Consumer {
    public final Relay relay;
    public final int kind;

    public SubscriberWrapper(Relay relay, int kind) {
        this.relay = relay;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        relay.accept(value);
    }
}
