package el;

/** Stand-in: ExoPlayer 2's LoadEventInfo under its minified name; ExoPlayer 2 is not run here. */
public class o_2 {
}
