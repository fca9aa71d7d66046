/*
 * Holds one possibly-null value; orNull returns it as stored, so null means missing.
 */
package app.lens2;

/** A value that may be missing. */
public final class OptionalValue {
    private final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public Object orNull() {
        return value;
    }
}
