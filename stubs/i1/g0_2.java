package i1;

/** Stand-in: Compose's ComposerKt under a minified name; a_7 is its trace marker, which marks nothing. */
public class g0_2 {
    public static final b a_7 = new b();

    public static final class b {
    }
}
