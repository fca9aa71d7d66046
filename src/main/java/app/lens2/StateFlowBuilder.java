/*
 * Passes upstream and mapper to its base constructor and adds nothing of its own.
 */
package app.lens2;

/** A stream whose values are mapped by the given function. */
public final class StateFlowBuilder extends r23 {
    public StateFlowBuilder(x33 upstream, Object mapper) {
        super(upstream, mapper);
    }
}
