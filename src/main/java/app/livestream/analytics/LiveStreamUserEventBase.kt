package app.livestream.analytics

import app.events.BaseEvent
import livestream.analytics.LiveStreamAnalyticsInfo

/** A numbered live-stream event about the user, sent with the stream's analytics info. */
abstract class LiveStreamUserEventBase(@Transient val info: LiveStreamAnalyticsInfo, eventId: Int) : BaseEvent(eventId)
