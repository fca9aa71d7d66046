/*
 * Models an action that a server-built card carries, and builds it from JSON. The string parser
 * wraps the JSONObject parser, so a null, empty or unparsable input gives an all-null object
 * instead of an exception. The mutable action field sits outside the constructor, so equals,
 * hashCode and copy ignore it, and neither parser sets it.
 */
package sharechat.library.cvo

import org.json.JSONObject

/** An action a server-made card carries: its type, the URL it opens and the user it names. */
data class WebCardObject(
    val type: String? = null,
    val url: String? = null,
    val userId: String? = null,
    val referrer: String? = null,
    val deepLinkUrl: String? = null,
) {
    /** What a screen does with the card (show or hide progress, dismiss...). */
    var action: String? = null

    companion object {
        /** Reads the action; a null or malformed string gives an empty action. */
        @JvmStatic
        fun parse(json: String?): WebCardObject =
            runCatching { parse(JSONObject(json ?: "")) }.getOrDefault(WebCardObject())

        /**
         * optString gives an empty string for an absent key, and ifEmpty turns that into null, so
         * a missing field and an empty field both read as null.
         */
        @JvmStatic
        fun parse(json: JSONObject): WebCardObject = WebCardObject(
            type = json.optString("type").ifEmpty { null },
            url = json.optString("url").ifEmpty { null },
            userId = json.optString("userId").ifEmpty { null },
            referrer = json.optString("referrer").ifEmpty { null },
            deepLinkUrl = json.optString("deepLinkUrl").ifEmpty { null },
        )
    }
}
