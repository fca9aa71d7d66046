/*
 * Handle to an in-flight remote call whose only operation is cancel.
 */
package app.lens2;

/** A remote call under way. */
public interface Call {
    void cancel();
}
