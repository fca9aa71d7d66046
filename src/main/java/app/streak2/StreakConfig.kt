package app.streak2

/** The watch streak's settings: the daily watch target and the streak so far. */
data class StreakConfig(val dailyTargetSeconds: Long, val streakDays: Int)
