package com.belrorix.lenses.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

/** Stand-in for the camera SDK's video player view (Camera Kit is not served): its player keeps the source it is given. */
public class DefaultVideoPlayerView extends FrameLayout {
    public static int initMarker;

    /** The view's player; it decodes nothing here. */
    public static final class Player {
        public Uri source;

        public void setSource(Uri source) {
            this.source = source;
        }
    }

    public final Player player = new Player();

    public DefaultVideoPlayerView(Context context) {
        super(context);
    }
}
