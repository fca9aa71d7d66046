package su0;

/** Stand-in: kotlin.Unit under a minified name; a is the real kotlin.Unit. */
public final class x_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private x_2() {
    }
}
