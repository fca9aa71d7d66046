/*
 * The live spot widget: a required title and a button with its text and its two colours.
 */
package app.livestream8

/** The live spot (paid promotion) offer shown above a stream's viewers. */
data class LiveSpotTopPlansEntity(val liveSpotWidget: LiveSpotWidgetEntity?)

data class LiveSpotWidgetEntity(val title: String, val button: ButtonEntity)

data class ButtonEntity(val text: String, val textColor: String, val bgColor: String)
