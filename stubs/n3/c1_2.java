package n3;

/** Stand-in: ConstraintLayout-Compose's chain reference under a minified name; a is its id. */
public final class c1_2 {
    public final Object a;

    public c1_2(Object id) {
        a = id;
    }
}
