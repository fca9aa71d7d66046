package app.model

/** Where the viewer came from to a stream or post that a shared link opened. */
enum class LivestreamEndSource { DEEPLINK, NOTIFICATION }
