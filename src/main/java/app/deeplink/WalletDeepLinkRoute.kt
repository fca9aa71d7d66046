/*
 * Maps a wallet deep link to a wallet screen. If list has two or more entries, the text after the
 * first "wallet" in finalUrl is matched exactly against known sub-paths. Most matches open a React
 * Native screen titled "Wallet" through an event built from the referrer and a route. The two game
 * paths call openWallet instead. An unmatched suffix opens nothing, and with fewer entries the
 * root "/wallet" route opens.
 */
package app.deeplink

import android.content.Context

internal class WalletDeepLinkRoute(
  private val list: List<String>,
  private val finalUrl: String,
  private val handler: DeepLinkHandler,
  private val context: Context,
  private val referrer: String,
) {
  operator fun invoke() {
    // Matching is exact apart from trimming whitespace. ".../wallet/faq?x=1" gives "/faq?x=1" and
    // matches no branch. For ".../wallet/a/wallet", only "/a/" between the two occurrences is
    // compared.
    if (list.size >= 2) {
      // Sub-path that follows "wallet" in the link
      when (finalUrl.split("wallet").getOrNull(1)?.trim() ?: "") {
        "/transaction-history" -> {
          // Example: ".../wallet/transaction-history" splits into ["...", "/transaction-history"],
          // and index 1 selects this branch. The event is built with the handler's reactNavigation
          // as receiver, wrapped with screen data and passed as a string.
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/transaction-history",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/transaction-history/cheers" -> {
          // The link segment "cheers" becomes the singular "cheer" in the route. The mints and FAQ
          // variants below follow the same plural-to-singular mapping.
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/transaction-history/cheer",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/transaction-history/failedTransactions" -> {
          // failedTransactions keeps its link name unchanged in the route.
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/transaction-history/failedTransactions",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/transaction-history/mints" -> {
          // The link segment "mints" becomes "mint" in the route.
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/transaction-history/mint",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/faq" -> {
          // The FAQ root maps straight to "/wallet/faq".
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/faq",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/faq/cheers" -> {
          // "/faq/cheers" opens the FAQ route ending in "cheer".
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/faq/cheer",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/faq/mints" -> {
          // "/faq/mints" opens the FAQ route ending in "mint".
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/faq/mint",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/cheers/recharge" -> {
          // Recharge keeps the link path unchanged under "/wallet".
          navigation2.NavigationUtils.Navigator.openRnScreen(
            context,
            navigation2.NavigationUtils.helper,
            with(handler.reactNavigation) {
              ReactNavigation.buildScreenOpenEventDefaults(
                  this,
                  referrer,
                  null,
                  "/wallet/cheers/recharge",
                  10,
                )
                .wrapWithScreenData()
                .toString()
            },
            "Wallet",
          )
        }
        "/hungrygame" -> {
          // Game links build no event here. They pass the context, referrer and a fixed route to
          // openWallet.
          handler.reactNavigation.openWallet(
            context,
            referrer,
            "/wallet/greedy-game",
          )
        }
        "/hungrygamedemo" -> {
          // This branch is separate from "/hungrygame" only because matching is exact. The demo
          // flag travels as a query string inside the route.
          handler.reactNavigation.openWallet(
            context,
            referrer,
            "/wallet/greedy-game?demo=true",
          )
        }
      }
    } else {
      // With fewer than two entries, finalUrl is not inspected and the root wallet route always
      // opens.
      navigation2.NavigationUtils.Navigator.openRnScreen(
        context,
        navigation2.NavigationUtils.helper,
        with(handler.reactNavigation) {
          ReactNavigation.buildScreenOpenEventDefaults(
              this,
              referrer,
              null,
              "/wallet",
              10,
            )
            .wrapWithScreenData()
            .toString()
        },
        "Wallet",
      )
    }
  }
}
