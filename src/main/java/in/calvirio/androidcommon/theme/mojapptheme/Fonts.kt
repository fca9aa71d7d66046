package `in`.calvirio.androidcommon.theme.mojapptheme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import `in`.calvirio.sharechat.R

/** The app's text font. */
val appFontFamily = FontFamily(Font(R.font.nunito_semi_bold, FontWeight.Normal), Font(R.font.nunito_semi_bold, FontWeight.Bold))

/** The font of the app's own labels (tooltips, badges). */
val mojFontFamily = appFontFamily
