package xj;

/** Stand-in: ExoPlayer 2's Timeline under its minified name; ExoPlayer 2 is not run here. */
public class j1_2 {
}
