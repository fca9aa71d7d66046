package live.state

/** The camera lens applied to the user's stream. */
data class LensState(
    val lensId: String = "",
    val lensName: String = "",
    val resourceName: String = "",
    val sessionId: Long = 0,
    val position: Int = -1,
)
