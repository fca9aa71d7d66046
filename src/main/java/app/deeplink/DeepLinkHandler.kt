package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsEventUtil
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import moj.core.auth.AuthManager
import moj.core.livestream.LiveStreamMeta
import util.openLiveStreamLink
import javax.inject.Inject

/** Routes the links the app is opened with to their screens. */
class DeepLinkHandler @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val liveStreamInteractor: LiveStreamInteractor,
    val authManager: AuthManager,
    val eventUtil: AnalyticsEventUtil,
    val reactNavigation: ReactNavigation,
    private val scope: CoroutineScope,
)
{
    /**
     * Routes [uri] by its first path segment: wallet and live leaderboard links open their React
     * screens, a live link (/live/STREAM_ID) opens the live stream screen and updates the stream's settings.
     * Others open nothing.
     */
    fun handleLink(context: Context, uri: Uri) {
        val finalUrl = uri.toString()
        val list = uri.pathSegments
        val referrer = extractReferrer(finalUrl)
        when (list.firstOrNull()) {
            "wallet" -> WalletDeepLinkRoute(list, finalUrl, this, context, referrer)()
            "liveleaderboard" -> LiveLeaderboardDeepLinkRoute(list, finalUrl, this, context, referrer)()
            "live" -> if (list.size >= 2) {
                context.openLiveStreamLink(finalUrl)
                scope.launch {
                    openLinkLiveFeedOnDispatcher(
                        uri.getQueryParameter("notifId"),
                        uri.getQueryParameter("communityNotifId"),
                        Ref.ObjectRef(),
                        uri.getQueryParameter("title"),
                        list[1],
                        uri.getQueryParameter("userId") ?: "",
                        uri,
                    )
                }
            }
        }
    }

    companion object {
        /** The link's referrer query parameter, or "deeplink" when it has none or does not parse. */
        @JvmStatic
        fun extractReferrer(url: String): String =
            runCatching { Uri.parse(url).getQueryParameter("referrer") }.getOrNull() ?: "deeplink"
    }

    // Runs the live feed update on the dispatcher handed out by the dispatcher provider.
    private suspend fun openLinkLiveFeedOnDispatcher(
        streamId: String?,
        notificationLink: String?,
        liveStreamMeta: Ref.ObjectRef<LiveStreamMeta?>,
        caption: String?,
        reelUri: String,
        reelUserId: String,
        uri: Uri
    ) {
        withContext(dispatcherProvider.dispatcher()) {
            openLinkLiveFeed(
                streamId,
                notificationLink,
                liveStreamMeta,
                caption,
                reelUri,
                reelUserId,
                uri
            )
        }
    }

    private suspend fun openLinkLiveFeed(
        streamId: String?,
        notificationLink: String?,
        liveStreamMeta: Ref.ObjectRef<LiveStreamMeta?>,
        caption: String?,
        reelUri: String,
        reelUserId: String,
        uri: Uri
    ) {
        // A missing meta or a missing playback config both count as no audio track.
        val hasAudioTrack = liveStreamMeta.element?.playbackConfig != null
        // Null and empty captions both count as no caption.
        val hasCaption = !caption.isNullOrEmpty()

        // Links coming from a notification carry their own link; otherwise the deep link uri is reported.
        if (streamId != null && notificationLink != null) {
            // This path needs both streamId and notificationLink. streamId only picks the branch,
            // because reelUri is sent as the stream id either way.
            liveStreamInteractor.updateStreamSettings(
                streamId = reelUri,
                sourceOfRequest = "LIVE_FEED_FROM_NOTIFICATION",
                userId = reelUserId,
                hasAudioTrack = hasAudioTrack,
                hasCaption = hasCaption,
                notificationLink = notificationLink
            )
        } else {

            // If either value is null, the deep link uri is sent as the link, even when
            // notificationLink alone is set.
            liveStreamInteractor.updateStreamSettings(
                streamId = reelUri,
                sourceOfRequest = "LIVE_FEED_FROM_DEEPLINK",
                userId = reelUserId,
                hasAudioTrack = hasAudioTrack,
                hasCaption = hasCaption,
                notificationLink = uri.toString()
            )
        }
    }

    // The returned lambda writes the link under "live_stream_link" when the caller applies it to
    // an intent.
    private fun liveStreamLinkIntent(
        link: String
    ): (Intent) -> Unit = { intent: Intent ->
        intent.putExtra("live_stream_link", link)
    }

    private fun liveStreamLinkIntentAlt(
        link: String
    ): (Intent) -> Unit = { intent: Intent ->
        intent.putExtra("live_stream_link", link)
    }
}
