package app.assetpack;

/** Stand-in: javax.inject.Provider under a renamed name (get() as getValue()). */
public interface Provider2<T> extends javax.inject.Provider<T> {
    T getValue();

    @Override
    default T get() {
        return getValue();
    }
}
