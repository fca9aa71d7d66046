/*
 * Single callback invoked each time a counted event finishes.
 */
package app.lens2;

/** Told once per counted event. */
public interface Callback4 {
    void onComplete();
}
