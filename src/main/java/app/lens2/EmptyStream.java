/*
 * A singleton; thenRun wraps it and the task in a new Stream and does not change this instance.
 */
package app.lens2;

/** The stream that does nothing and ends. */
public final class EmptyStream extends Stream {
    public static final EmptyStream INSTANCE = new EmptyStream();

    private EmptyStream() {
    }

    /** This stream, then task. */
    public Stream thenRun(Runnable task) {
        return new Stream(this, task);
    }
}
