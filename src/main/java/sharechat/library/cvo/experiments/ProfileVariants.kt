package sharechat.library.cvo.experiments

/** Where the profile offers playlists. */
enum class PlaylistVariant { CONTROL, INSIDE_TAB }

/** The feed's look. */
enum class FeedUIRevampVariant { CONTROL, REVAMP }
