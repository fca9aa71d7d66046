package app.ui.profile

/** The buttons of a user's row. */
enum class ProfileCta { MESSAGE, PROFILE_OPEN, FOLLOW }
