package kotlinstd;

/** Stand-in: kotlin.Unit under a renamed name, as the block sheet's Java returns it. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
