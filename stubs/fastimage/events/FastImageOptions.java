package fastimage.events;

import app.imageloader.ImageRequest;

import com.facebook.react.bridge.ReadableMap;

/** Stand-in: react-native-fast-image's request options (not served): a source's "headers" go on the request. */
public final class FastImageOptions {
    private FastImageOptions() {
    }

    public static void apply(ImageRequest.Builder builder, FastImageSource source, ReadableMap map) {
        if (!source.isLocalResource() && map.hasKey("headers")) {
            ReadableMap headers = map.getMap("headers");
            for (String key : headers.keys()) {
                builder.headers.put(key, headers.getString(key));
            }
        }
    }
}
