package app.livestream.analytics

/** Whether an event happened before the stream went live or while it is live. */
enum class LiveStage { PRE_GO_LIVE, LIVE }
