package app.deeplink

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import moj.core.livestream.LiveStreamMeta

class DeepLinkHandler
{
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
