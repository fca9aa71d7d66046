/*
 * A singleton reached only through instance, because the constructor is private; toString gives
 * its name for logs.
 */
package app.lens2;

/** The state that an active state ends in. */
public final class EmptyPolicy extends BaseEmitter {
    public static final EmptyPolicy instance = new EmptyPolicy();

    private EmptyPolicy() {
    }

    @Override
    public String toString() {
        return "EmptyPolicy";
    }
}
