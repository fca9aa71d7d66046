package xj;

/** Stand-in: ExoPlayer 2's Player under its minified name; e_2 is its PositionInfo. */
public interface z0_2 {
    final class e_2 {
    }
}
