/*
 * Fixed-size read-only view over an array prefix: add, set and remove are not overridden, so
 * AbstractList makes them throw UnsupportedOperationException, and iteration goes through
 * ReadOnlyIterator.
 */
package app.lens2;

import java.util.AbstractList;

/** An immutable list over the first size elements of an array. */
public final class ColorDefaults extends AbstractList<Object> {
    private final Object[] elements;
    private final int size;

    private ColorDefaults(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /**
     * The array is not copied, so later writes to elements show through the list.
     */
    public static ColorDefaults asImmutableList(int size, Object[] elements) {
        return new ColorDefaults(elements, size);
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against size, not the array length: size 2 over a 5-element array
        // rejects index 2.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        return new ReadOnlyIterator(this, index);
    }
}
