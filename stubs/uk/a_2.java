package uk;

/** Stand-in: ExoPlayer 2's Metadata under its minified name; {@code a} holds its entries. */
public class a_2 {
    public final Object[] a;

    public a_2(Object... entries) {
        this.a = entries;
    }
}
