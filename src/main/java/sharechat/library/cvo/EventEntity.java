/*
 * Wraps one event as a Gson JsonObject together with its id, an EventTypeBase type and a
 * FlushState. All fields start unset, with id at 0 and the other three at null, until their plain
 * setters are called.
 */
package sharechat.library.cvo;

import com.google.gson.JsonObject;

import events.EventTypeBase;

public final class EventEntity {
    private FlushState flushState;

    private long id;
    private JsonObject jsonEvent;
    private EventTypeBase type;

    public EventEntity() {
    }

    public final FlushState getFlushState() {
        return this.flushState;
    }

    public final long getId() {
        return this.id;
    }

    public final JsonObject getJsonEvent() {
        return this.jsonEvent;
    }

    public final EventTypeBase getType() {
        return this.type;
    }

    public final void setFlushState(FlushState flushState) {
        this.flushState = flushState;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setJsonEvent(JsonObject jsonObject) {
        this.jsonEvent = jsonObject;
    }

    public final void setType(EventTypeBase eventTypeBase) {
        this.type = eventTypeBase;
    }
}
