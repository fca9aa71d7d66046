package su0;

/** Stand-in: kotlin.Unit under a renamed name; its INSTANCE is kotlin's. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
