package app.imageloader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in: the image loader (Coil, renamed; not served). A prefetch is kept in order; nothing is fetched. */
public final class ImageLoader {
    public final List<ImageRequest> prefetched = new CopyOnWriteArrayList<>();

    public void prefetch(ImageRequest request) {
        prefetched.add(request);
    }
}
