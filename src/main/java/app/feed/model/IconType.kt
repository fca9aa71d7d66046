package app.feed.model

/** The icon a post's action shows: its own, or the overflow menu's. */
enum class IconType { DEFAULT_ICON, MORE_ICON }
