/*
 * Casts function to Transform on every apply, whatever the kind; any other function type fails
 * with ClassCastException.
 */
package app.lens2;

/** A stream mapper over a lens function (kind 5: the callback's result for each value). */
public final class ResultMapper implements hi1_2 {
    public final int kind;
    public final Object function;

    public ResultMapper(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return ((Transform) function).invoke(value);
    }
}
