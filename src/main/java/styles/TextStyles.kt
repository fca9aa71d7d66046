package styles

import androidx.compose.ui.text.TextStyle
import app.theme.DefaultTypography

/** The body text style of a typography. */
fun textStyle(typography: DefaultTypography): TextStyle = typography.body
