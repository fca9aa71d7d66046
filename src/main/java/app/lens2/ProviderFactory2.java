/*
 * Holds a listener and a consumer in final fields; the class does nothing with them itself.
 */
package app.lens2;

/** Provides lens components to the consumer, telling the listener. */
public final class ProviderFactory2 {
    public final ComponentListener2 listener;
    public final ComponentConsumer consumer;

    public ProviderFactory2(ComponentListener2 listener, ComponentConsumer consumer) {
        this.listener = listener;
        this.consumer = consumer;
    }
}
