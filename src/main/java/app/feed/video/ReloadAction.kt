/*
 * A fun interface, so a plain Kotlin lambda converts to it where one is expected.
 */
package app.feed.video

/** What runs once a feed ad's transition is over. */
fun interface ReloadAction {
    operator fun invoke()
}
