// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package renderer;

import overlay.OverlayTexture;

/** Draws the overlay texture over each frame. */
public class OverlayRenderer {
    public OverlayTexture texture;
}
