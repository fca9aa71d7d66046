/*
 * A value that pairs a resource name with its uri; equality and the hash use both fields.
 */
package app.lens2;

/** An item of a lens manifest (a named resource and where it is). */
public final class ManifestItem {
    public final String name;
    public final String uri;

    public ManifestItem(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ManifestItem && ((ManifestItem) other).name.equals(name) && ((ManifestItem) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        // The hash is name times 31 plus uri, so items with swapped fields usually hash
        // differently. Both fields must be non-null, or equals and hashCode throw.
        return name.hashCode() * 31 + uri.hashCode();
    }

    @Override
    public String toString() {
        return "ManifestItem(name=" + name + ", uri=" + uri + ")";
    }
}
