/*
 * Lets a subscriber leave a subject by handing back its AtomicDisposable3.
 */
package app.lens2;

/** A subject that keeps its subscribers; b removes one. */
public interface gb5 {
    void b(AtomicDisposable3 subscriber);
}
