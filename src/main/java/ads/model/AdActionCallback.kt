package ads.model

/** The user's activity on a placement: interactions counted, and play time in milliseconds. */
data class AdActionCallback(
    val likes: Long = 0L,
    val shares: Long = 0L,
    val favourites: Long = 0L,
    val videoPlayCount: Long = 0L,
    val playTime: Long = 0L,
)
