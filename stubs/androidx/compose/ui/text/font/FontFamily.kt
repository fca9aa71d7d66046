// Stand-in: Compose UI's FontFamily and Font (Compose is not served here): fonts by resource.
package androidx.compose.ui.text.font

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal)

class FontFamily(vararg val fonts: Font)
