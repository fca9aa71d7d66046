package androidx.lifecycle;

/** Stand-in: Lifecycle under a minified name; a_2 is its Event, in the same order, and of hands a real event over. */
public final class o_2 {
    private o_2() {
    }

    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

        public static a_2 of(Lifecycle.Event event) {
            return valueOf(event.name());
        }
    }
}
