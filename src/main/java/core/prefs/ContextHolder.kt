/*
 * Wraps the injected context so callers can resolve string resources by id without holding a
 * context themselves.
 */
package core.prefs

import android.content.Context
import javax.inject.Inject

/** The app's context, for the strings and resources a view model shows. */
class ContextHolder @Inject constructor(val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
