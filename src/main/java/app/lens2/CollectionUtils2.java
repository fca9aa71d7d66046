/*
 * toList copies the items into a new ArrayList, so later changes to the source's membership do not
 * affect the returned list.
 */
package app.lens2;

import java.util.ArrayList;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** A copy of the items, as a list of its own. */
    public static List toList(Iterable items) {
        List list = new ArrayList();
        for (Object item : items) list.add(item);
        return list;
    }
}
