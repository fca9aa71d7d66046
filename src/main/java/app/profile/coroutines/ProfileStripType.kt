package app.profile.coroutines

/** The strips the profile's bottom can show. */
enum class ProfileStripType { CREATION_REACTIVATION_STRIP, MFC_STRIP, LEADERBOARD_STRIP }

/** Whose profile is shown. */
enum class ProfileOwnerType { SELF, OTHER }
