package hashing;

import java.util.List;

/** Stand-in: a minified outline of Kotlin's data-class hashCode step for a list field. */
public class ListHashCombiner {
    protected ListHashCombiner() {
    }

    public static int combine(List<?> list, int hash, int factor) {
        return (hash + list.hashCode()) * factor;
    }
}
