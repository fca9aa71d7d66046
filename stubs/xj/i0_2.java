package xj;

/** Stand-in: ExoPlayer 2's Format under its minified name: a is the id, i the bitrate. */
public final class i0_2 {
    public final String a;
    public final int i;

    public i0_2(String id, int bitrate) {
        this.a = id;
        this.i = bitrate;
    }
}
