package zj;

/** Stand-in: ExoPlayer 2's AudioAttributes under its minified name; ExoPlayer 2 is not run here. */
public class d_2 {
}
