package jvminternal;

/** Stand-in: kotlin.jvm.internal.Reflection under a renamed name; hands on to it. */
public final class Reflection {
    private Reflection() {
    }

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** getOrCreateKotlinClass */
    public static kotlin.reflect.KClass a(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
