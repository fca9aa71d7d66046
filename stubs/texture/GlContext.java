// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package texture;

/** The GL context textures are made in (it must be current on the calling thread). */
public class GlContext {
}
