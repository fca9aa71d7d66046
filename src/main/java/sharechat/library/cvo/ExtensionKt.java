/*
 * Static helpers for reading optional fields from an org.json object, each returning a default
 * instead of throwing when the key is absent or holds null.
 */
package sharechat.library.cvo;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class ExtensionKt {
    // A colour string is "#" followed by 6 (RGB) or 8 (ARGB) characters.
    public static final boolean isColorString(String str) {
        return StringsKt.startsWith(str, "#", false) && (str.length() == 7 || str.length() == 9);
    }

    public static final int getIntValue(JSONObject object, String key) throws JSONException {
        // Missing keys and explicit nulls both give 0, so a stored 0 cannot be told apart from
        // absence; for example, {"a":null} gives 0 for "a".
        return (!object.has(key) || object.isNull(key)) ? 0 : object.getInt(key);
    }

    public static final long getLongValue(JSONObject object, String key) throws JSONException {
        return (!object.has(key) || object.isNull(key)) ? 0L : object.getLong(key);
    }

    public static final String getStringValue(JSONObject object, String key) throws JSONException {
        if (object.has(key) && !object.isNull(key)) {
            return object.getString(key);
        }
        // Unlike the numeric readers, absence gives null rather than a default value.
        return null;
    }

    public static final int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
