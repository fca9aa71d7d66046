package ev0;

/** Stand-in: kotlin.jvm.functions.Function0 under another minified name; as ev0.a_2. */
public interface Function0<R> extends a_2<R> {
}
