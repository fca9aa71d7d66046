/*
 * Maps one lens core event object to the matching app event object.
 */
package app.lens2;

/** Turns the lens core's events into the app's. */
public interface LensEventAdapter {
    Object adapt(Object event);
}
