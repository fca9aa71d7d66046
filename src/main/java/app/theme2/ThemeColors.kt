package app.theme2

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import compose.runtime.ComposerImpl

/** The app theme's colours (ARGB), light or dark as the composing screen's configuration says. */
class ThemeColors(private val dark: Boolean) {
    fun background(): Long = if (dark) 0xFF121212L else 0xFFFFFFFFL

    /** Behind a badge over an image (a video's duration): dark and see-through in both themes. */
    fun getBadgeBackground(): Long = 0xB3000000L

    companion object {
        /** The theme, as callers written against it as an object read it. */
        @JvmField
        val INSTANCE = this

        @JvmStatic
        fun getColors(composer: Composer): ThemeColors = current(composer)

        @JvmStatic
        fun getTypography(composer: Composer): ThemeTypography = ThemeTypography

        @JvmStatic
        fun current(composer: Composer): ThemeColors {
            val night = (composer as ComposerImpl).context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
            return ThemeColors(night == Configuration.UI_MODE_NIGHT_YES)
        }
    }
}

/** The app theme's text styles: a title, body text and a badge's small text. */
object ThemeTypography {
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val badge = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
