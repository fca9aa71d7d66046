package el;

/** Stand-in: ExoPlayer 2's MediaLoadData under its minified name; ExoPlayer 2 is not run here. */
public class r_2 {
}
