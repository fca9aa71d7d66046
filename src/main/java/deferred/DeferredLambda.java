/*
 * Turns a listener-based event source into an emitter: subscribing registers a listener that
 * adapts each event and emits it, and cancelling unregisters that same listener.
 */
package deferred;

import app.lens2.Consumer;
import app.lens2.EmitterSource;
import app.lens2.LensEventAdapter;
import app.lens2.LensEventBridge;
import app.lens2.ResultConsumer2;
import app.lens2.ViewStateMarker;

/** A merged lambda of deferred sources; kind 8: while subscribed, the bridge's events, adapted, go to the emitter. */
public final class DeferredLambda implements EmitterSource {
    public final Object first;
    public final int kind;
    public final Object second;

    public DeferredLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void subscribe(ViewStateMarker emitter) {
        // first must be the bridge and second the adapter; otherwise these casts throw
        // ClassCastException.
        LensEventBridge bridge = (LensEventBridge) first;
        LensEventAdapter adapter = (LensEventAdapter) second;
        ResultConsumer2 consumer = (ResultConsumer2) emitter;
        Consumer listener = event -> consumer.emit(adapter.adapt(event));
        bridge.listeners.add(listener);
        // Removing this exact listener instance detaches only this subscriber, leaving other
        // listeners on the bridge in place.
        consumer.setCancellation(() -> bridge.listeners.remove(listener));
    }
}
