package app.lists;

/** Stand-in: the same hashCode outline as {@link hashing.ListHashCombiner}, under another minified name. */
public final class ListHashCombiner extends hashing.ListHashCombiner {
    private ListHashCombiner() {
    }
}
