/*
 * Static helpers with no state.
 */
package app.lens2;

/** Streams and bodies made from other things. */
public final class Sources {
    /** An empty body. */
    public static final byte[] EMPTY = new byte[0];

    private Sources() {
    }

    /** The stream that runs task and ends. */
    public static Stream fromRunnable(Runnable task) {
        // Each subscribe of the returned stream runs the task again.
        return new Stream(null, task);
    }
}
