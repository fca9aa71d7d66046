package ev0;

/** Stand-in: kotlin.jvm.functions.Function3 under a minified name. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
