// Stand-in: Compose UI's Offset (Compose is not served here); a point on the screen.
package androidx.compose.ui.geometry

/**
 * A data class of two floats, whereas Compose's Offset is an inline class that packs both into one
 * Long.
 */
data class Offset(val x: Float, val y: Float)
