/*
 * Compile-time hex colour strings for callers to parse; the text colour is white.
 */
package uiconfig

/** The colours the app's common cards and buttons use. */
object CommonUiConfig {
    const val textColor = "#FFFFFF"
    const val bgColor = "#E91E63"
}
