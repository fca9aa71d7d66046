// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package target;

/** A render target that is a plain output surface (no overlay). */
public class SurfaceRenderTarget extends RenderTarget {
}
