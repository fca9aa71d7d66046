// Stand-in: Compose's Dp (Compose is not served here); a plain length value.
package androidx.compose.ui.unit

class Dp(val value: Float) {
    companion object
}
