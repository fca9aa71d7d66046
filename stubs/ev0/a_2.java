package ev0;

/** Stand-in: kotlin.jvm.functions.Function0 under a minified name. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
