/*
 * Shared stateless predicate that passes only VisibleState3 instances; null fails, because
 * instanceof is false for null.
 */
package app.lens2;

public final class ComplexEffectFilter implements Predicate {
    public static final ComplexEffectFilter INSTANCE = new ComplexEffectFilter();

    @Override
    public final boolean test(Object object) {
        return object instanceof VisibleState3;
    }
}
