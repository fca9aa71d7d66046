package collections;

import java.util.List;

/** Stand-in: kotlin.collections.EmptyList under a renamed name; INSTANCE is the real empty list. */
public final class EmptyList {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
