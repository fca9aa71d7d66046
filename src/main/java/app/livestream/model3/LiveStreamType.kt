package app.livestream.model3

/** How a live stream is shown: interactive (with its members on stage) or as a plain video. */
enum class LiveStreamType { INTERACTIVE, VIDEO }
