// Stand-in: Compose's composition tracing marker under a renamed name (Compose is not served); only carried.
package runtime;

public final class ComposeTracing {
    public static final Marker MARKER = new Marker();

    private ComposeTracing() {
    }

    public static final class Marker {
        private Marker() {
        }
    }
}
