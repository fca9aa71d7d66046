/*
 * Wraps one video's Uri in an immutable value; the field never changes after construction.
 */
package app.lens2;

import android.net.Uri;

/** A video at an address. */
public final class VideoItem implements VideoContent {
    public final Uri source;

    public VideoItem(Uri source) {
        this.source = source;
    }
}
