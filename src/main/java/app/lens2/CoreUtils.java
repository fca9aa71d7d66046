package app.lens2;

/** Streams over the lens core. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** A stream that, while subscribed, keeps the instrumentation built (disposing it ends the instrumentation). */
    public static Observable createFromEmitter(InstrumentationApi api) {
        return new Observable(null) {
            @Override
            public void a0(z25 observer) {
                observer.b(api.build());
            }
        };
    }
}
