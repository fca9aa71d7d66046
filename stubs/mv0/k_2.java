package mv0;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Stand-in: a Kotlin property reference (KMutableProperty1) under a minified name. */
public class k_2<V> extends MutablePropertyReference1Impl {
    public k_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
