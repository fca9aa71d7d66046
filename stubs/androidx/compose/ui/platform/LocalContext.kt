// Stand-in: Compose UI's LocalContext (Compose is not served here): the context of the view composing.
package androidx.compose.ui.platform

import android.content.Context
import compose.runtime.ComposerImpl

object LocalContext {
    val current: Context
        get() = ComposerImpl.active()?.context ?: u0_2.b_5.current
}
