package app.streak3

/** The streak sheet: what it says, its icon and button, and the streak it celebrates. */
data class StreakDialogData(
    val title: String?,
    val description: String?,
    val icon: String?,
    val ctaText: String?,
    val streakCount: Int,
    val streakType: String?,
)

/** The streak icon of the profile: whether it shows, and the days it counts. */
data class StreakEntryData(val status: Boolean, val streakCount: Int, val icon: String? = null)
