package u1;

/** Stand-in: Compose's BiasAlignment under a minified name. */
public final class b_2 {
    /**
     * Only a name is kept, unlike Compose's BiasAlignment, which holds two bias floats.
     */
    public final String name;

    b_2(String name) {
        this.name = name;
    }
}
