package tu0;

import java.util.List;

/** Stand-in: kotlin.collections.EmptyList under a minified name; a is the real empty list. */
public final class i0_2 {
    @SuppressWarnings("rawtypes")
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private i0_2() {
    }
}
