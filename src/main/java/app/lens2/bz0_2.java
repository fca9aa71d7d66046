/*
 * A no-argument action with no result, run for its effect alone.
 */
package app.lens2;

/** An action run once. */
public interface bz0_2 {
    void run();
}
