/*
 * onEvent takes the observer untyped, so implementors cast it.
 */
package app.lens2;

/** A source that an observer is handed to (subscribes it). */
public interface EventListener {
    void onEvent(Object observer);
}
