package yj;

/**
 * Stand-in: ExoPlayer 2's PlaybackStats under its minified name: rebuffer count {@code n}, time per
 * playback state {@code N} (index 6 buffering), {@code u} time with a known bitrate, {@code v} its bitrate-time total.
 */
public class k0_2 {
    public int n;
    public final long[] N = new long[16];
    public long u;
    public long v;
}
