// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package draw;

/** Draws a texture on the current surface; media.pipeline only makes it. */
public class Drawer {
}
