// Stand-in: Compose's TextUnit in sp (Compose is not served here).
package androidx.compose.ui.unit

data class TextUnit(val value: Float)

val Int.sp: TextUnit get() = TextUnit(toFloat())
