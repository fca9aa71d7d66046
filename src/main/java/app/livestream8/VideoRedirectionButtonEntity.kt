package app.livestream8

/** The button of a video feed item that leads to its page. */
data class VideoRedirectionButtonEntity(val text: String, val url: String)
