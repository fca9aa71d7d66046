package kotlinstd;

/** Stand-in: kotlin.Lazy under a renamed name. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
