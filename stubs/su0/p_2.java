package su0;

/** Stand-in: kotlin.Lazy under a minified name. */
public interface p_2<T> extends kotlin.Lazy<T> {
}
