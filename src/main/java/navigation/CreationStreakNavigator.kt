/*
 * openLink writes both fields on every call, a null handle included, so together they always
 * describe the latest request. The private setters leave openLink as their only writer.
 */
package navigation

import android.content.Context
import javax.inject.Inject

/**
 * Opens the creation streak's "know more" page. That page is not part of this app: a request is
 * kept in [lastSource] and [lastHandle] and opens nothing.
 */
class CreationStreakNavigator @Inject constructor() {
    var lastSource: String? = null
        private set
    var lastHandle: String? = null
        private set

    fun openLink(context: Context?, source: String, handle: String?) {
        lastSource = source
        lastHandle = handle
    }
}
