/*
 * Two singleton objects, so a when over Option needs no else branch.
 */
package app.audio

/** The editor preview's playback: [First] paused or stopped, [Second] playing. */
sealed class Option {
    object First : Option()
    object Second : Option()
}
