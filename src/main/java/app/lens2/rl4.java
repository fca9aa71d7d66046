/*
 * A supplier contract returning an untyped object for a deferred subscription.
 */
package app.lens2;

/** Supplies the single that a deferred call subscribes to. */
public interface rl4 {
    Object get();
}
