package xj;

/** Stand-in: ExoPlayer 2's PlaybackParameters under its minified name; ExoPlayer 2 is not run here. */
public class x0_2 {
}
