/*
 * The argument is cast to String, so a non-string throws ClassCastException; null matches only
 * when value is null.
 */
package app.deeplink;

/**
 * True when the argument equals value according to kotlin.jvm.internal.Intrinsics.areEqual.
 */
public final class StringEqualsPredicate extends kotlin.jvm.internal.Lambda implements ev0.l_2 {
    public final String value;

    public StringEqualsPredicate(String str) {
        super(1);
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual((String) obj, this.value));
    }
}
