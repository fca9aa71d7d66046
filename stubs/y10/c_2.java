package y10;

import dagger.internal.Preconditions;

/* Stand-in: a minified name of dagger.internal.Preconditions, handing on to it. */
public final class c_2 {
    private c_2() {
    }

    /** Preconditions.checkBuilderRequirement. */
    public static <T> void a(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
