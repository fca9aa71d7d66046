/*
 * The handle that every observer here receives through its b method.
 */
package app.lens2;

/** A disposable (d disposes it, s tells whether it is disposed). */
public interface gd_2 {
    void d();

    boolean s();
}
