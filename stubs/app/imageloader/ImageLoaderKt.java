package app.imageloader;

import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in: the app's image loader (a fetching library underneath) is not here. An image is not
 * fetched; the view shows the placeholder and keeps the asked-for address as its tag.
 */
public final class ImageLoaderKt {
    private ImageLoaderKt() {
    }

    public static void loadImageWithOptions(ImageView imageView, String url, int placeholder, Object a, Object b,
                                            boolean c, Object d, Object e, Object f, Object g, List transformations, int mask) {
        imageView.setImageResource(placeholder);
        imageView.setTag(url);
    }
}
