/*
 * Subclasses supply getKey, the value by which the action or request is known.
 */
package app.lens2;

/** An action or request known by a key. */
public abstract class KeySource {
    public abstract Object getKey();
}
