package y10;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/* Stand-in: a minified name of dagger.internal.DoubleCheck, handing on to it. */
public final class b_2 {
    private b_2() {
    }

    /** DoubleCheck.lazy. */
    public static <T> Lazy<T> a(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /** DoubleCheck.provider. */
    public static <T> Provider<T> b(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
