/*
 * Calls every registered listener with each event, in registration order, on the publishing
 * thread.
 */
package app.lens2;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the lens core's events to the listeners registered at the time. */
public final class LensEventBridge {
    public final CopyOnWriteArrayList<Consumer> listeners = new CopyOnWriteArrayList<>();

    public void publish(Object event) {
        // Copy-on-write iteration sees a snapshot, so listeners added or removed during a publish
        // do not affect that pass.
        for (Consumer listener : listeners) listener.accept(event);
    }
}
