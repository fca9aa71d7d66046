/*
 * Thrown with a fixed message when a value can't be emitted for lack of requests.
 */
package app.lens2;

/** A value came that no one had asked for, and the queue was full. */
public final class LensException4 extends RuntimeException {
    public LensException4() {
        super("Could not emit value due to lack of requests");
    }
}
