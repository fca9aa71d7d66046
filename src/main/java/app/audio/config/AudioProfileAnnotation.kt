/*
 * Maps engine quality codes pairwise onto three levels: 4 gives POOR (2) and 5 gives BAD (3).
 * Callers must handle null for any code outside 1 to 6.
 */
package app.audio.config

/** The link quality levels the live stream shows. */
class AudioProfileAnnotation {
    object AudioProfileValues {
        const val GOOD = 1
        const val POOR = 2
        const val BAD = 3

        /** The level of an engine quality (1 excellent .. 6 down); null for unknown (0) or out of range. */
        fun profileOf(quality: Int): Int? = when (quality) {
            1, 2 -> GOOD
            3, 4 -> POOR
            5, 6 -> BAD
            else -> null
        }
    }
}
