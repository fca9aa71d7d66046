/*
 * A read-only set whose subclasses supply the iterator, the list view, copying into an array and
 * the partial flag; delegateList simply forwards to asList.
 */
package app.lens2;

import java.util.AbstractSet;

/** An immutable set (hash-table backed by subclasses); its list view is made on demand. */
public abstract class DimensionDefaults extends AbstractSet<Object> {
    public abstract ColorDefaults asList();

    public abstract int copyInto(int offset, Object[] destination);

    public abstract boolean isPartial();

    @Override
    public abstract ReadOnlyIterator iterator();

    public ColorDefaults delegateList() {
        return asList();
    }
}
