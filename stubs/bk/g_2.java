package bk;

/** Stand-in: ExoPlayer 2's DecoderReuseEvaluation under its minified name; ExoPlayer 2 is not run here. */
public class g_2 {
}
