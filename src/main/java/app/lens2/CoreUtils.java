/*
 * Static adapters: one wraps a registration in a CallResult so closing it closes the registration
 * at most once, the other builds an Observable that hands each subscriber a built instrumentation.
 */
package app.lens2;

/** Streams over the lens core. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** The registration as a resource whose closing unregisters. */
    public static CallResult asCloseableResource(java.io.Closeable registration) {
        return new CallResult(registration);
    }

    /** A stream that, while subscribed, keeps the instrumentation built (disposing it ends the instrumentation). */
    public static Observable createFromEmitter(InstrumentationApi api) {
        return new Observable(null) {
            @Override
            public void a0(z25 observer) {
                // api.build() runs anew for every subscriber, and its result goes straight to that
                // observer.
                observer.b(api.build());
            }
        };
    }
}
