/*
 * apply is redeclared without throws Exception, so implementations cannot throw checked
 * exceptions.
 */
package app.lens2;

/** A function of two values, such as a reducer of state and event. */
public interface BinaryFunction extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    @Override
    Object apply(Object first, Object second);
}
