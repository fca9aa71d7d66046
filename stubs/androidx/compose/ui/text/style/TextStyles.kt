// Stand-ins: Compose UI's TextAlign and TextOverflow (Compose is not served here).
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End }

enum class TextOverflow { Clip, Ellipsis, Visible }
