// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package mix;

/** How input channels become output channels. */
public enum ChannelMixMode {
    DOWN_MIX, UP_MIX, PASS_THROUGH
}
