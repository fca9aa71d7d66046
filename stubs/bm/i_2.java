package bm;

/** Stand-in: ExoPlayer 2's TrackSelectionArray under its minified name; ExoPlayer 2 is not run here. */
public class i_2 {
}
