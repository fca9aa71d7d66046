/*
 * Immutable wrapper of one boolean, fixed at construction.
 */
package app.lens2;

/** A state that is on or off. */
public final class BooleanState {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }
}
