// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package resample;

/** Converts audio between sample rates; media.pipeline only hands it on. */
public class SampleRateConverter {
}
