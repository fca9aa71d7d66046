package el;

/** Stand-in: ExoPlayer 2's TrackGroupArray under its minified name; ExoPlayer 2 is not run here. */
public class o0_2 {
}
