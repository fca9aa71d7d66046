package analytics.filter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.EmptyList;
import app.events.LiveEvents;
import kotlin.jvm.internal.Intrinsics;
import sharechat.library.cvo.MojEventType;
import kotlin.text.StringsKt;
import events.EventTypeBase;
import analytics.model.AnalyticsEvent;
import app.events.BaseEvent;

@Singleton
public final class liveEventProvider {
    public List<LiveEvents> rules = EmptyList.INSTANCE;

    @Inject
    public liveEventProvider() {}

    /**
     * Rule types match the event name case-insensitively. For Rt16Event, the rule's eventNumber
     * must also equal the given number as text. With no matching rule, only non-batchable events
     * bypass.
     */
    /** The same for a stored event: a numbered (rt16) event is matched by its number. */
    public final boolean shouldBypassBatch(AnalyticsEvent event) {
        return shouldBypassBatch(event.getType(), event instanceof BaseEvent ? ((BaseEvent) event).getEventId() : -1);
    }

    public final boolean shouldBypassBatch(EventTypeBase eventType, int eventNumber) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        for (LiveEvents rule: rules) {
            if (StringsKt.equals(rule.getType(), eventType.getName(), true)) {
                //NOTE: If the type is RT16, then the event number of the LiveEvents
                //      needs to be verified as well
                if (!Intrinsics.areEqual(eventType, MojEventType.Rt16Event.INSTANCE) || Intrinsics.areEqual(
                    String.valueOf(eventNumber), rule.getEventNumber())
                ) {
                    return true;
                }
            }
        }
        return !eventType.getCanBatch();
    }
}
