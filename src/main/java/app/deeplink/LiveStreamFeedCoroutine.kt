/*
 * Reports how a live stream feed was opened to the handler's live stream interactor. The source
 * label and last argument depend on the notification ids. When both ids are non-null, the call
 * uses the notification label and passes communityNotifId. Otherwise it uses the deep-link label
 * and passes the full URI string. It also passes whether a title was given and whether the shared
 * meta holds a playback config.
 */
package app.deeplink

import android.net.Uri
import moj.core.livestream.LiveStreamMeta
import kotlin.jvm.internal.Ref.ObjectRef

public class LiveStreamFeedCoroutine {
  private final val uri: Uri
  private final val handler: DeepLinkHandler
  private final val notifId: String?
  private final val communityNotifId: String?
  private final val title: String?
  private final val streamId: String
  private final val userId: String
  /**
   * Shared reference whose element is read only when invoke runs, so a value set after
   * construction is still seen.
   */
  private final val meta: ObjectRef<LiveStreamMeta>

  public constructor(
    uri: Uri,
    handler: DeepLinkHandler,
    notifId: String?,
    communityNotifId: String?,
    title: String?,
    streamId: String,
    userId: String,
    meta: ObjectRef<LiveStreamMeta>,
  ) {
    this.uri = uri
    this.handler = handler
    this.notifId = notifId
    this.communityNotifId = communityNotifId
    this.title = title
    this.streamId = streamId
    this.userId = userId
    this.meta = meta
  }

  public suspend operator fun invoke() {
    val liveStreamManager = handler.liveStreamInteractor
    // False when meta.element is null or has no playback config.
    val result: Boolean = meta.element?.playbackConfig != null
    // Null checks only, so empty-string ids still take the notification path.
    if (notifId != null && communityNotifId != null) {
      liveStreamManager.updateStreamSettings(
        streamId,
        "LIVE_FEED_FROM_NOTIFICATION",
        userId,
        result,
        !title.isNullOrEmpty(),
        communityNotifId,
      )
    } else {
      liveStreamManager.updateStreamSettings(
        streamId,
        "LIVE_FEED_FROM_DEEPLINK",
        userId,
        result,
        !title.isNullOrEmpty(),
        uri.toString(),
      )
    }
  }
}
