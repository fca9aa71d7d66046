/*
 * A one-method sink for durations, given in milliseconds as a long.
 */
package app.lens2;

/** Told how long each lens core call took. */
public interface Provider2 {
    void record(long durationMillis);
}
