@file:JvmName("ThemeKt")

package app.theme2

import androidx.compose.runtime.Composer

/** The app's Compose theme over [content] (dark unless [darkTheme] is false); Compose draws nothing here. */
fun AppTheme(darkTheme: Boolean?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) {
    content(composer, changed shr 3 and 14)
}

/** The same theme as Kotlin callers write it, with only its [content]. */
fun AppTheme(content: () -> Unit) = content()
