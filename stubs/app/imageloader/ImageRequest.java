package app.imageloader;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: the image loader's request (Coil, renamed; not served): what to load and its headers. */
public final class ImageRequest {
    public final Object data;
    public final Map<String, String> headers;

    /**
     * The builder's context is not kept on the request here, unlike Coil's ImageRequest, which
     * carries it.
     */
    private ImageRequest(Builder builder) {
        this.data = builder.data;
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    public static final class Builder {
        public final Context context;
        public Object data;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
