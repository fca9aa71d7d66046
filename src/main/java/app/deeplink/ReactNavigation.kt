/*
 * Builds screen-open JSON events and can wrap them under "screenData"; openWallet builds an event
 * with no params or extras and passes its text to the React screen opener under "Wallet".
 */
package app.deeplink

import android.content.Context
import navigation2.NavigationUtils
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/** Builds the events that open React Native screens, and opens some of them. */
@Singleton
class ReactNavigation @Inject constructor() {

    /** The screen-open event for [path]; [params] and [extras] are merged into it when given. */
    fun buildScreenOpenEvent(referrer: String, params: JSONObject?, path: String, extras: JSONObject?): JSONObject {
        val event = JSONObject().put("referrer", referrer).put("path", path)
        params?.let { event.put("params", it) }
        // Extras are copied at the top level, so an extra named "path" or "referrer" overwrites
        // the field set above.
        extras?.keys()?.forEach { key -> event.put(key, extras.get(key)) }
        return event
    }

    /** Wraps a screen-open event the way the React screen reads it. */
    fun JSONObject.wrapWithScreenData(): JSONObject = JSONObject().put("screenData", this)

    fun openWallet(context: Context, referrer: String, path: String) {
        NavigationUtils.Navigator.openRnScreen(
            context,
            NavigationUtils.helper,
            buildScreenOpenEvent(referrer, null, path, null).wrapWithScreenData().toString(),
            "Wallet",
        )
    }

    companion object {
        /** buildScreenOpenEvent with defaults: bit 2 of [mask] leaves out params, bit 8 the extras. */
        @JvmStatic
        fun buildScreenOpenEventDefaults(navigation: ReactNavigation, referrer: String, params: JSONObject?, path: String, mask: Int): JSONObject =
            navigation.buildScreenOpenEvent(referrer, if (mask and 2 != 0) null else params, path, null)
    }
}
