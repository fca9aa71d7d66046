/*
 * Copies live-stream notification data onto an Intent. The link is always written, even when null,
 * while the click id is written only when it is non-empty.
 */
package app.deeplink

import android.content.Intent

public class LiveStreamNotificationExtrasSetter : Function1<Intent, Unit> {
  private final var clickId: String?
  private final var liveStreamLink: String?
  private final var notifId: String?
  private final var communityNotifId: String?

  public constructor(clickId: String?, liveStreamLink: String?, notifId: String?, communityNotifId: String?) {
    this.clickId = clickId
    this.liveStreamLink = liveStreamLink
    this.notifId = notifId
    this.communityNotifId = communityNotifId
  }

  public override operator fun invoke(intent: Intent) {
    if (clickId.isNullOrEmpty().not()) {
      intent.putExtra("L0_CLICK_ID", clickId)
    }
    intent.putExtra("live_stream_link", liveStreamLink)
    // Both ids must be non-empty. If either is missing, neither is written, so the intent never
    // carries just one of the pair.
    if (notifId.isNullOrEmpty().not() && communityNotifId.isNullOrEmpty().not()) {
      intent.putExtra("notification_notifId", notifId)
      intent.putExtra("notification_communityNotifId", communityNotifId)
    }
  }
}
