/*
 * kotlin.collections.EmptyList is Serializable; this list is not.
 */
package tu0;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Stand-in: kotlin.collections.EmptyList under a minified name; a is the empty list. */
@SuppressWarnings("rawtypes")
public final class i0_2 extends AbstractList implements RandomAccess {
    public static final i0_2 a = new i0_2();

    private i0_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
