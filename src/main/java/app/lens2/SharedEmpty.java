/*
 * A singleton marker: the private constructor leaves INSTANCE as the only object, so it is
 * compared by identity, and toString gives its name.
 */
package app.lens2;

/** The state after the first of two ready events. */
public final class SharedEmpty extends BaseEmitter {
    public static final SharedEmpty INSTANCE = new SharedEmpty();

    private SharedEmpty() {
    }

    @Override
    public String toString() {
        return "SharedEmpty";
    }
}
