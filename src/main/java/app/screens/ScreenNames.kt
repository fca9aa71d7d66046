package app.screens

/** Names the analytics events give the app's screens. */
object ScreenNames {
    /** The screen name events used before screens were named by their fragment. */
    const val OLD_SCREEN_NAME = "AppRateDialog"
}
