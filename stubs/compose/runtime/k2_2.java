package compose.runtime;

/** Stand-in: Compose's CompositionLocalMap under a minified name: the locals provided where a node is made. */
public final class k2_2 {
    public final Object composer;

    public k2_2(Object composer) {
        this.composer = composer;
    }
}
