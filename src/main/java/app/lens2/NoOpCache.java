/*
 * A single shared event object: the private constructor leaves instance as the only one, and
 * toString gives its fixed name.
 */
package app.lens2;

/** The ready event. */
public final class NoOpCache extends StateEvent {
    public static final NoOpCache instance = new NoOpCache();

    private NoOpCache() {
    }

    @Override
    public String toString() {
        return "NoOpCache";
    }
}
