package intentcallback

import android.content.Intent

/** Handed the intent another screen returned. */
interface IntentResultCallback {
    fun onResult(data: Intent, response: Boolean)
}
