/*
 * A value key made of an id and a group id. Two keys are equal only when both strings match.
 */
package app.lens2;

/** The key of a lens: its id and the group it belongs to. */
public final class LensKey {
    public final String id;
    public final String groupId;

    public LensKey(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LensKey && ((LensKey) other).id.equals(id) && ((LensKey) other).groupId.equals(groupId);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as id times 31 plus groupId, so swapping id and groupId usually
        // gives a different hash. Both strings must be non-null.
        return id.hashCode() * 31 + groupId.hashCode();
    }

    @Override
    public String toString() {
        return "LensKey(id=" + id + ", groupId=" + groupId + ")";
    }
}
