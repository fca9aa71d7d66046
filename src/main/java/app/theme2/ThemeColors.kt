package app.theme2

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import compose.runtime.ComposerImpl

/** The app theme's colours (ARGB), light or dark as the composing screen's configuration says. */
class ThemeColors(private val dark: Boolean) {
    fun background(): Long = if (dark) 0xFF121212L else 0xFFFFFFFFL

    companion object {
        @JvmStatic
        fun current(composer: Composer): ThemeColors {
            val night = (composer as ComposerImpl).context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
            return ThemeColors(night == Configuration.UI_MODE_NIGHT_YES)
        }
    }
}
