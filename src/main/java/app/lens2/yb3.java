/*
 * A single-method sink that accepts a z25 observer to subscribe.
 */
package app.lens2;

/** A target that observers are handed over to (h subscribes one). */
public interface yb3 {
    void h(z25 observer);
}
