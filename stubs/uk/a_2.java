package uk;

/** Stand-in: ExoPlayer 2's Metadata under its minified name; ExoPlayer 2 is not run here. */
public class a_2 {
}
