package app.lens2;

/** Two suppliers handed on together. */
public final class SupplierPair {
    public final Object first;
    public final Object second;

    public SupplierPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
