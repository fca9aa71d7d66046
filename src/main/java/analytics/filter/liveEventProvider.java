package analytics.filter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import collections.EmptyList;
import app.events.LiveEvents;
import internal.Intrinsics;
import sharechat.library.cvo.MojEventType;
import text.StringsKt;
import events.EventTypeBase;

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
