package xj;

/** Stand-in: ExoPlayer 2's ExoPlaybackException under its minified name; ExoPlayer 2 is not run here. */
public class n_2 {
}
