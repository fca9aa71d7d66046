/*
 * Analytics payloads: each data class holds one event's fields and passes its fixed event type to
 * the AnalyticsEvent base, which ties the payload to that type. The nullable fields are the ones
 * an event may be sent without, such as postMeta, creatorId or language. Referrer values travel as
 * objects rather than text.
 */
package app.event2

import analytics.model.AnalyticsEvent
import app.model.Referrer
import sharechat.library.cvo.MojEventType

/** The camera opened by a signed-in user. */
data class UserSessionEvent(
    val time: Long,
    val userId: String,
    val language: String,
    val flavorId: String,
    val source: String,
    val cameraType: String,
) : AnalyticsEvent(MojEventType.UserSession)

/**
 * Records whether a contact was saved, for a user whose language may be unknown.
 */
data class ContactSavedEvent(val language: String?, val userId: String, val contactSaved: Boolean) :
    AnalyticsEvent(MojEventType.ContactSaved)

/**
 * Records a shared post's deep link being opened. logDate is carried as text, and component and
 * screen may be absent.
 */
data class DeepLinkShareOpenedEvent(
    val userId: String,
    val deviceId: String,
    val logDate: String,
    val component: String?,
    val screen: String?,
    val platform: String,
    val postId: String,
    val currentScreen: String,
) : AnalyticsEvent(MojEventType.DeepLinkShareOpened)

/** A share of a post started. */
data class PostEvent(
    val postId: String,
    val postIdRaw: String,
    val activity: String,
    val postMeta: String?,
    val postEntityType: Int,
    val launchedViaDeepLink: Boolean,
    val mediaType: Int,
    val appVersionCode: Long,
    val localLanguage: String?,
    val creatorId: String?,
    val tagId: String?,
    val userId: String,
    val connectionType: String,
    val isRepost: Boolean,
    val shareVia: String,
    val referrer: Referrer,
    val adsUuid: String?,
) : AnalyticsEvent(MojEventType.PostShare)

/** Playback of a post requested from a player. */
data class PostPlaybackEvent(
    val requestedTime: Long,
    val postMeta: String?,
    val playerAdapter: String,
    val authorId: String?,
    val postId: String,
    val playerId: String,
    val userAway: Boolean,
    val connectionType: String,
    val currentScreen: String,
    val currentScreenDetail: String,
) : AnalyticsEvent(MojEventType.PostPlayback)

/** Playback of a video started. */
data class VideoPlayStartEvent(
    val startTime: Long,
    val postMeta: String?,
    val playerId: String,
    val authorId: String?,
    val postId: String,
    val source: String,
    val referrer: Referrer,
    val cached: Boolean,
    val connectionType: String,
    val videoLength: Long,
    val sourceMedia: String,
    val createdBy: String,
    val postRadio: String,
    val giftIcon: String,
    val isAutoPlay: Boolean,
) : AnalyticsEvent(MojEventType.VideoPlayStart)

/** A row of the creator tools screen was opened; [pageName] names the row. */
data class CreatortoolsL2ClickedEvent(val pageName: String) : AnalyticsEvent(MojEventType.CreatorToolsL2Clicked)
