/*
 * Singleton StateEvent; the private constructor keeps INSTANCE unique, and toString prints its
 * class name.
 */
package app.lens2;

/** The event that ends an active state. */
public final class DefaultSingleton2 extends StateEvent {
    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();

    private DefaultSingleton2() {
    }

    @Override
    public String toString() {
        return "DefaultSingleton2";
    }
}
