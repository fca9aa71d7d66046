package tracking

/** Tells the screen the user came from and the one in front. */
interface ScreenTracker {
    fun getScreenReferrer(): String?
    fun getScreenSource(): String
}
