package app.events

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.MojEventType

/** A numbered (rt16) analytics event; the storage sends [eventId] as its number. */
abstract class BaseEvent(val eventId: Int) : AnalyticsEvent(MojEventType.Rt16Event)
