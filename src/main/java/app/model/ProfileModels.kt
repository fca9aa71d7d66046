package app.model

/** The page a premium sheet was opened from. */
data class PageTypeDetail(val referrer: String)

/** How a favourites list was opened, handed to the list's screen. */
data class PlaylistOpenData(val referrer: String)

/** The signed-in user's state as the profile is told of it. */
enum class UserState { LOGGED_OUT, LOGGED_IN, VERIFIED }
