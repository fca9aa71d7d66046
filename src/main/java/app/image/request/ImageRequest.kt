package app.image.request

/** An image to load: a local path, a file or content uri, or an http(s) url. */
data class ImageRequest(val url: String)
