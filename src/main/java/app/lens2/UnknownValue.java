/*
 * A singleton: the private constructor makes INSTANCE the only one, so it is compared by identity.
 */
package app.lens2;

/** No known content. */
public final class UnknownValue {
    public static final UnknownValue INSTANCE = new UnknownValue();

    private UnknownValue() {
    }
}
