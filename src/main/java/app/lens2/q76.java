/*
 * A singleton unit value; the private constructor keeps a as the only instance.
 */
package app.lens2;

/** No value (the empty result under a minified name). */
public final class q76 {
    public static final q76 a = new q76();

    private q76() {
    }
}
