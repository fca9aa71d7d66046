/*
 * A stateless singleton condition.
 */
package app.lens2;

/** Passes values that are there (not an empty optional). */
public final class ValidFilter implements Condition {
    public static final ValidFilter INSTANCE = new ValidFilter();

    private ValidFilter() {
    }

    @Override
    public boolean test(Object value) {
        // Only an empty Optional fails: Optional.empty() gives false, while "x", a present
        // Optional and null all give true.
        return !(value instanceof java.util.Optional) || ((java.util.Optional<?>) value).isPresent();
    }
}
