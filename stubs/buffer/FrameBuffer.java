// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package buffer;

/** Holds decoded frames between stages; media.pipeline only hands it on. */
public class FrameBuffer {
}
