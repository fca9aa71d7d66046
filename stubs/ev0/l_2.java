package ev0;

/** Stand-in: kotlin.jvm.functions.Function1 under a minified name. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
