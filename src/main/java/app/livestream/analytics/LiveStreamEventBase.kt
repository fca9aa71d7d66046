package app.livestream.analytics

import app.events.BaseEvent
import livestream.analytics.LiveFeedAnalyticsInfo
import livestream.analytics.LiveStreamAnalyticsInfo

/** A numbered live-stream event sent with the stream's and the feed's analytics info. */
abstract class LiveStreamEventBase(
    @Transient val info: LiveStreamAnalyticsInfo,
    @Transient val feedInfo: LiveFeedAnalyticsInfo,
    eventId: Int,
) : BaseEvent(eventId)
