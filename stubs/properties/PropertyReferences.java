package properties;

import kotlin.reflect.KProperty;

/** Stand-in: Kotlin's Reflection factory for property references under a renamed name; as k0.b_2. */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static KProperty<Object> create(int flags, Class<?> owner, String name, String signature) {
        return k0.b_2.a(flags, owner, name, signature);
    }
}
