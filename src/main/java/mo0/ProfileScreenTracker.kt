/*
 * Keeps in-memory counts of profile views; the setters are private, so only logScreenView changes
 * them.
 */
package mo0

/** Counts the profile screen's views ([views]) and when the last one was ([lastViewAt], in ms). */
class ProfileScreenTracker {
    var views = 0
        private set
    var lastViewAt = 0L
        private set

    fun logScreenView() {
        views++
        lastViewAt = System.currentTimeMillis()
    }
}
