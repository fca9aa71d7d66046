// Stand-in: Compose UI's Color (Compose is not served here): a packed colour value.
package androidx.compose.ui.graphics

/**
 * Holds a signed Long, whereas Compose's Color is an inline class over a ULong.
 */
data class Color(val value: Long) {
    companion object {
        val Unspecified = Color(0x10L)
        val Black = Color(0xFF000000L shl 32)
        val White = Color(0xFFFFFFFFL shl 32)
    }
}
