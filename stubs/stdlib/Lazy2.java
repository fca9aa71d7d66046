package stdlib;

/** Stand-in: kotlin.Lazy under a renamed name; it stands as su0.p_2 too. */
public interface Lazy2<T> extends Lazy<T>, su0.p_2<T> {
}
