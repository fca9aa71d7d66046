package xj;

/** Stand-in: ExoPlayer 2's MediaItem under its minified name; ExoPlayer 2 is not run here. */
public class n0_2 {
}
