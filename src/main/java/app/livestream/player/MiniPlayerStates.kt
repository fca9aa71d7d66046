package app.livestream.player

/** How the YouTube mini player is laid out over the stream. */
enum class MiniPlayerLayoutState { EXPANDED, COLLAPSED }

/** Where the mini player is anchored. */
enum class MiniPlayerAnchorState { START, END }
