/*
 * Intent callback that puts the link into the "live_stream_link" extra.
 */
package app.deeplink

import android.content.Intent

internal class LiveStreamLinkSetter(private val link: String) : (Intent) -> Unit {
  override operator fun invoke(intent: Intent) {
    intent.putExtra("live_stream_link", link)
  }
}
