package ml;

import java.io.IOException;

/** Stand-in: ExoPlayer 2's HlsPlaylistTracker under its minified name; c_2 is its PlaylistStuckException. */
public interface i_2 {
    /**
     * Carries no url, unlike ExoPlayer's PlaylistStuckException.
     */
    class c_2 extends IOException {
    }
}
