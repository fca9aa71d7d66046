package fastimage.events;

import android.net.Uri;

/** Stand-in: react-native-fast-image's image source (not served): its uri, and a data uri's payload. */
public final class FastImageSource {
    public final Uri uri;
    public final String base64Data;

    public FastImageSource(Uri uri, String base64Data) {
        this.uri = uri;
        this.base64Data = base64Data;
    }

    /** An app resource or a file on the device, not a web address. */
    public boolean isLocalResource() {
        String scheme = uri.getScheme();
        return "android.resource".equals(scheme) || "file".equals(scheme) || "content".equals(scheme);
    }
}
