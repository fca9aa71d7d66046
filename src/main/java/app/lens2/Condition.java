package app.lens2;

/** A test of stream values. */
public interface Condition extends io.reactivex.functions.Predicate<Object> {
    @Override
    boolean test(Object value);
}
