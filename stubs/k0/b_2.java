package k0;

import mv0.k_2;

/** Stand-in: Kotlin's Reflection factory for property references under a minified name. */
public final class b_2 {
    private b_2() {
    }

    /** mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags)) */
    public static k_2<Object> a(int flags, Class<?> owner, String name, String signature) {
        return new k_2<>(owner, name, signature, flags);
    }
}
