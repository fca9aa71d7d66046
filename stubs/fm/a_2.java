package fm;

/** Stand-in: ExoPlayer 2's Assertions under its minified name; {@code e} is checkState. */
public final class a_2 {
    private a_2() {
    }

    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
