package stdlib;

/** Stand-in: kotlin.Lazy under a renamed name. */
public interface Lazy2<T> extends Lazy<T> {
}
