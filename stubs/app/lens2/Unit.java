package app.lens2;

/** Stand-in: kotlin.Unit under the lens library's name; INSTANCE is the real one. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
