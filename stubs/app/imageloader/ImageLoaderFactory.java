package app.imageloader;

import android.content.Context;

/** Stand-in: the app's one image loader (Coil, renamed; not served). */
public final class ImageLoaderFactory {
    private static ImageLoader loader;

    private ImageLoaderFactory() {
    }

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (loader == null) loader = new ImageLoader();
        return loader;
    }
}
