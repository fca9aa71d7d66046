/*
 * openWithOptions only overwrites lastSource, so it always holds the source of the most recent
 * call. The private setter makes openWithOptions its only writer.
 */
package navigation

import android.content.Context
import javax.inject.Inject

/**
 * Opens the spot playlist's options. That screen is not part of this app: a request is kept in
 * [lastSource] and opens nothing.
 */
class MojSpotNavigator @Inject constructor() {
    var lastSource: String? = null
        private set

    fun openWithOptions(context: Context, source: String) {
        lastSource = source
    }
}
