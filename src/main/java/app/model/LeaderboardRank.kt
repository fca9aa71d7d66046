package app.model

/** A creator's place on the leaderboard ([rank] 1 is first; null for one not on it) out of [total] creators. */
data class LeaderboardRank(val rank: Int?, val total: Int)
