package xj;

/** Stand-in: ExoPlayer 2's MediaMetadata under its minified name; ExoPlayer 2 is not run here. */
public class o0_2 {
}
