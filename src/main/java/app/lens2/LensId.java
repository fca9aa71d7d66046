/*
 * Wraps an id string with value equality, so two LensIds with equal strings are equal and hash
 * alike.
 */
package app.lens2;

/** The id of a lens or lens asset. */
public final class LensId {
    public final String value;

    public LensId(String id) {
        this.value = id;
    }

    @Override
    public boolean equals(Object other) {
        // A null id string would make equals and hashCode throw, so the id must not be null.
        return other instanceof LensId && ((LensId) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "LensId(id=" + value + ")";
    }
}
