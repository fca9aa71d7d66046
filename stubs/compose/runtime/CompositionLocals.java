package compose.runtime;

/** Stand-in: Compose's source-information trace marker under a renamed name; it marks nothing. */
public final class CompositionLocals {
    public static final Marker marker = new Marker();

    public static final class Marker {
    }
}
