package compose.runtime;

/** Stand-in: Compose's SkippableUpdater under a minified name. */
public final class g3_2 {
    public final Object composer;

    public g3_2(Object composer) {
        this.composer = composer;
    }
}
