/*
 * Gives Java callers a single image-loading entry point that takes every option explicitly.
 */
package app.imageloader;

import android.widget.ImageView;

/** The app's image loading into a view, in the form its Java callers use (the defaults mask last). */
public final class ImageLoaderKt {
    private ImageLoaderKt() {
    }

    /**
     * Shows [placeholder] (when given), then the image at [url]. The network loader is not here:
     * only an image on this device is read (imageloader.loadImage); the sizes, transformations and
     * callbacks are for that loader and are not used.
     */
    public static void loadImageWithOptions(ImageView view, String url, Integer placeholder, Object error, Object transformations,
            boolean circleCrop, Object listener, Object cornerRadius, Integer width, Integer height, Object priority, int mask) {
        // The placeholder is set first, so it stays on screen whenever the url is not loaded.
        if (placeholder != null) {
            view.setImageResource(placeholder);
        }
        if (url != null && (url.startsWith("/") || url.startsWith("file://"))) {
            imageloader.ImageLoaderKt.loadImage(view, url, java.util.Collections.emptyList());
        }
    }
}
