/*
 * Intent callback that writes the given link to the "live_stream_link" extra, replacing any
 * earlier value.
 */
package app.deeplink

import android.content.Intent

public class LiveStreamExtraSetter : Function1<Intent, Unit> {
  private val link: String

  public constructor(link: String) {
    this.link = link
  }

  public override operator fun invoke(intent: Intent) {
    intent.putExtra("live_stream_link", link)
  }
}
