package ev0;

/** Stand-in: kotlin.jvm.functions.Function4 under a minified name; x0 is invoke. */
public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R x0(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return x0(p1, p2, p3, p4);
    }
}
