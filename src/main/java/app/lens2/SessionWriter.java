/*
 * Holds the sink that update notifications go to; the sink is fixed at construction.
 */
package app.lens2;

/** Tells its sink each time the lens core updates the session's serialized data. */
public final class SessionWriter {
    public final Consumer2 sink;

    public SessionWriter(Consumer2 sink) {
        this.sink = sink;
    }
}
