/*
 * Turns a service into a stream of responses. On each onResult the binding is applied to the
 * entry's service, and the Listener2 it returns is given the subscriber.
 */
package app.lens2;

/** The stream of a request's response: each subscriber sends it through the entry's service (kind 2). */
public final class ServiceInvocation implements Listener2 {
    private final ServiceEntry entry;
    private final Function2 binding;
    private final int kind;

    public ServiceInvocation(ServiceEntry entry, Function2 binding, int kind) {
        this.entry = entry;
        this.binding = binding;
        this.kind = kind;
    }

    /**
     * The binding is applied again for every subscriber, so each gets its own listener; a result
     * that isn't a Listener2 throws ClassCastException.
     */
    @Override
    public void onResult(AbstractSubscriber3 subscriber) {
        ((Listener2) binding.apply(entry.service)).onResult(subscriber);
    }
}
