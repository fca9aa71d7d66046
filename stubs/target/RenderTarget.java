// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package target;

/** Where rendered frames go. */
public class RenderTarget {
}
