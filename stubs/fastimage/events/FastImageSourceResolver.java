package fastimage.events;

import android.content.Context;
import android.net.Uri;

import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in: react-native-fast-image's source resolver (not served). A "uri" without a scheme names a
 * drawable of the app; a data uri keeps its payload after the comma.
 */
public final class FastImageSourceResolver {
    private FastImageSourceResolver() {
    }

    public static FastImageSource resolve(Context context, ReadableMap map) {
        String value = map.hasKey("uri") ? map.getString("uri") : "";
        Uri uri = Uri.parse(value);
        if (uri.getScheme() == null) {
            int id = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
        }
        String base64 = "data".equals(uri.getScheme()) && value.contains(",") ? value.substring(value.indexOf(',') + 1) : null;
        return new FastImageSource(uri, base64);
    }
}
