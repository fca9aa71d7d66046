/*
 * A singleton marker; the private constructor leaves INSTANCE as the only value.
 */
package app.lens2;

/** The empty value a lens supplier gives. */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
