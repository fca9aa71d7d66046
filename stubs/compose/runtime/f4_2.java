package compose.runtime;

/** Stand-in: Compose's Updater under a minified name; b is set. There are no nodes here, so nothing is set. */
public final class f4_2 {
    private f4_2() {
    }

    public static void b(Object composer, Object value, Object setter) {
    }
}
