/*
 * Immutable action naming, by string, the part to turn off.
 */
package app.lens2;

/** Turns the named part off. */
public final class DeactivateAction {
    public final String name;

    public DeactivateAction(String name) {
        this.name = name;
    }
}
