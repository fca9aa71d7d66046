package app.assetpack;

/** Stand-in: dagger.Lazy under a renamed name. */
public interface ValueSupplier<T> extends dagger.Lazy<T> {
}
