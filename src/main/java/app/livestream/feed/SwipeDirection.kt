package app.livestream.feed

/** Which way the user swiped the live feed to reach an item. */
enum class SwipeDirection { UP, DOWN }
