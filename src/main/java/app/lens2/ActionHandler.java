/*
 * Single-method callback that receives each action a screen emits.
 */
package app.lens2;

/** Handles a screen's actions. */
public interface ActionHandler {
    void handle(Object action);
}
