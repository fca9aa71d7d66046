package compose.runtime;

/** Stand-in: Compose's Composer under a renamed name (Compose is not served here). */
public interface Composer {
    ComposerImpl startRestartGroup(int key);

    boolean getSkipping();

    void skipToGroupEnd();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    boolean changed(Object value);

    /** What the current slot remembers: nothing is remembered here, so always [Companion#Empty]. */
    Object rememberedValue();

    void updateRememberedValue(Object value);

    Companion Companion = new Companion();

    final class Companion {
        /** The value of a slot that remembers nothing. */
        public final Object Empty = new Object();
        /** Empty under its minified name. */
        public final Object b = Empty;

        private Companion() {
        }
    }
}
