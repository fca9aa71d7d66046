/*
 * A singleton marker; the private constructor leaves INSTANCE as the only value.
 */
package app.lens2;

/** A result with nothing in it. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
