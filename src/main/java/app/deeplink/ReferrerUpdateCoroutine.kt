/*
 * Logs that a shared deep link was opened. It takes the referrer from the URL through
 * DeepLinkHandler.extractReferrer and sends it to the handler's analytics util, along with the
 * end-source state, language, share type and URL.
 */
package app.deeplink

import app.analytics2.AnalyticsEventUtil
import app.model.LivestreamEndSource
import kotlin.jvm.internal.Ref.ObjectRef

public class ReferrerUpdateCoroutine {
  private final var handler: DeepLinkHandler
  private final var url: String
  private final var userLanguage: String
  private final var shareType: String
  private final var state: ObjectRef<LivestreamEndSource>

  public constructor(
    handler: DeepLinkHandler,
    url: String,
    userLanguage: String,
    shareType: String,
    state: ObjectRef<LivestreamEndSource>,
  ) {
    this.handler = handler
    this.url = url
    this.userLanguage = userLanguage
    this.shareType = shareType
    this.state = state
  }

  public suspend operator fun invoke() {
    val analytics: AnalyticsEventUtil = handler.eventUtil
    val referrer: String = DeepLinkHandler.extractReferrer(url)
    // state.element is read at call time, so it carries whatever the shared reference holds then,
    // possibly null.
    analytics.trackDeepLinkShareOpened(referrer, state.element, userLanguage, shareType, url)
  }
}
