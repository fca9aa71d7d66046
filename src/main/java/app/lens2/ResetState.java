/*
 * A singleton state: the private constructor keeps INSTANCE unique, and toString names it.
 */
package app.lens2;

/** The state after an event that resets. */
public final class ResetState extends BaseEmitter {
    public static final ResetState INSTANCE = new ResetState();

    private ResetState() {
    }

    @Override
    public String toString() {
        return "ResetState";
    }
}
