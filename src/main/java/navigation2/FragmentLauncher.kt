/*
 * launchWithParams overwrites lastRequest with the referrer on every call, so it names only the
 * latest request. The private setter makes launchWithParams its only writer.
 */
package navigation2

import android.content.Context
import javax.inject.Inject

/**
 * Opens the rewards page. The rewards screens are not part of this app: a request is kept in
 * [lastRequest] (the referrer it came from) and opens nothing.
 */
class FragmentLauncher @Inject constructor() {
    var lastRequest: String? = null
        private set

    fun launchWithParams(context: Context, referrer: String, params: String?) {
        lastRequest = referrer
    }
}
