package el;

/**
 * Stand-in: ExoPlayer 2's MediaSource under its minified name: the media's URI, clipped to
 * [clipStartUs, clipEndUs) when clipped (Long.MIN_VALUE for the end of the source).
 */
public class u_2 {
    public static final long END_OF_SOURCE = Long.MIN_VALUE;

    public final String uri;
    public final long clipStartUs;
    public final long clipEndUs;

    public u_2(String uri) {
        this(uri, 0, END_OF_SOURCE);
    }

    private u_2(String uri, long clipStartUs, long clipEndUs) {
        this.uri = uri;
        this.clipStartUs = clipStartUs;
        this.clipEndUs = clipEndUs;
    }

    /** This source clipped to the given bounds, as ExoPlayer's ClippingMediaSource wraps one. */
    public u_2 clip(long startUs, long endUs) {
        // ExoPlayer's clipping rejects an end before the start only while preparing; this throws
        // at once.
        if (startUs < 0 || (endUs != END_OF_SOURCE && endUs < startUs)) {
            throw new IllegalArgumentException("Invalid clip [" + startUs + ", " + endUs + ")");
        }
        return new u_2(uri, startUs, endUs);
    }
}
