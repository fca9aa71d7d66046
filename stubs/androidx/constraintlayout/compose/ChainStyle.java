package androidx.constraintlayout.compose;

/** Stand-in: ConstraintLayout-Compose's ChainStyle (not served here); c is its companion, d Packed. */
public final class ChainStyle {
    public static final Companion c = new Companion();
    public static final ChainStyle d = new ChainStyle("packed");

    public final String name;

    private ChainStyle(String name) {
        this.name = name;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
