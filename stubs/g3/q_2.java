package g3;

/** Stand-in: Compose's TextOverflow under a minified name; b is its companion, d Ellipsis. */
public final class q_2 {
    public static final Companion b = new Companion();
    public static final int d = 2;

    private q_2() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
