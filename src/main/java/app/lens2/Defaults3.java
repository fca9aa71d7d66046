/*
 * Exposes EmptyPublisher.instance as EMPTY, typed as EventStream, for use as a default.
 */
package app.lens2;

/** The empty stream, as the lens sources' default. */
public final class Defaults3 {
    public static final EventStream EMPTY = EmptyPublisher.instance;

    private Defaults3() {
    }
}
