package bk;

/** Stand-in: ExoPlayer 2's DecoderCounters under its minified name; ExoPlayer 2 is not run here. */
public class d_2 {
}
