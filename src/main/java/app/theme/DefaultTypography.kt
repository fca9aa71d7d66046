package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's default type scale: body text at 14 sp. */
object DefaultTypography {
    val body = TextStyle(fontSize = 14.sp)
}
