// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package format;

/** Maps an input format to an output one; media.pipeline only hands it on. */
public class FormatMapper {
}
