/*
 * Narrows RxJava's Function to an apply that declares no checked exceptions.
 */
package app.lens2;

/** A function of stream values. */
@SuppressWarnings("rawtypes")
public interface Mapper extends io.reactivex.functions.Function {
    @Override
    Object apply(Object value);
}
