/*
 * Routes a live-leaderboard deep link to a React Native screen titled "Live Leaderboard". If list
 * has two or more entries, the text after "liveleaderboard" in finalUrl picks the target, and only
 * "/faq" opens anything. With fewer entries the screen opens without looking at finalUrl.
 */
package app.deeplink

import android.content.Context

internal class LiveLeaderboardDeepLinkRoute(
  private val list: List<String>,
  private val finalUrl: String,
  private val handler: DeepLinkHandler,
  private val context: Context,
  private val referrer: String,
) {
  operator fun invoke() {
    if (list.size >= 2) {
      // Sub-path that follows "liveleaderboard" in the link
      when (finalUrl.split("liveleaderboard").getOrNull(1)?.trim() ?: "") {
        "/faq" -> {
          // Example: ".../liveleaderboard/faq" splits into ["...", "/faq"], so index 1 matches
          // here. Any other suffix, such as "/faq/" or "/faq?x=1", matches nothing and the link is
          // ignored.
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/liveleaderboard",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Live Leaderboard",
          )
        }
      }
    } else {
      navigation2.NavigationUtils.Navigator.openRnScreen(
        context,
        navigation2.NavigationUtils.helper,
        with(handler.reactNavigation) {
          ReactNavigation.buildScreenOpenEventDefaults(
              this,
              referrer,
              null,
              "/liveleaderboard",
              10,
            )
            .wrapWithScreenData()
            .toString()
        },
        "Live Leaderboard",
      )
    }
  }
}
