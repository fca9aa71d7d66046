package assetpack;

import app.assetpack.Provider2;
import app.assetpack.ValueSupplier;
import dagger.internal.DoubleCheck;

/** Stand-in: dagger.internal.DoubleCheck.lazy under a renamed name; hands on to it. */
public final class InfoUpdateSource {
    private InfoUpdateSource() {
    }

    public static <T> ValueSupplier<T> lazy(Provider2<T> provider) {
        dagger.Lazy<T> lazy = DoubleCheck.lazy((javax.inject.Provider<T>) provider);
        return lazy::get;
    }
}
