package delegates;

import kotlin.reflect.KProperty;

/** Stand-in: Kotlin's Reflection factory for property references under a renamed name; as k0.b_2. */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static KProperty<Object> property(int flags, Class<?> owner, String name, String signature) {
        return k0.b_2.a(flags, owner, name, signature);
    }

    /** A mutable property's reference: the same as [property]. */
    public static KProperty<Object> property1(int flags, Class<?> owner, String name, String signature) {
        return property(flags, owner, name, signature);
    }
}
