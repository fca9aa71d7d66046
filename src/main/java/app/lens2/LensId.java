package app.lens2;

/** The id of a lens or lens asset. */
public final class LensId {
    public final String id;

    public LensId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LensId && ((LensId) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "LensId(id=" + id + ")";
    }
}
