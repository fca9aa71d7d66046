/*
 * Sealed set of live playback kinds; the two singletons print fixed labels, while RtcDfmType
 * prints with its type like any data class.
 */
package playback

/** The kind of playback a live stream is shown with: HLS, an RTC module's type, or Lens. */
sealed class LiveImage {
    object HlsImage : LiveImage() {
        override fun toString() = "HLS"
    }

    object Lens : LiveImage() {
        override fun toString() = "LENS"
    }

    /** A playback served by an installable RTC module, named by [type]. */
    data class RtcDfmType(val type: String) : LiveImage()
}
