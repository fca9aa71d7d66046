// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package audio.stretch;

/** Stretches or shrinks audio in time; media.pipeline only hands it on. */
public class AudioStretcher {
}
