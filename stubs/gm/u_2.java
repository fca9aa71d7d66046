package gm;

/** Stand-in: ExoPlayer 2's VideoSize under its minified name; ExoPlayer 2 is not run here. */
public class u_2 {
}
