/*
 * Moves the share-opened analytics call onto the handler's IO dispatcher by delegating to
 * ReferrerUpdateCoroutine. The caller suspends until that call finishes.
 */
package app.deeplink

import app.model.LivestreamEndSource
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef

internal class OpenLinkLaunchCoroutine(
  private val handler: DeepLinkHandler,
  private val url: String,
  private val userLanguage: String,
  private val shareType: String,
  private val state: ObjectRef<LivestreamEndSource>,
) {
  suspend operator fun invoke() {
    withContext(handler.dispatcherProvider.io()) {
      ReferrerUpdateCoroutine(handler, url, userLanguage, shareType, state).invoke()
    }
  }
}
