/*
 * A cursor between list elements: next reads at position and then moves right, previous moves left
 * and then reads, and every change method throws UnsupportedOperationException.
 */
package app.lens2;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A list iterator that can't change its list. */
public final class ReadOnlyIterator implements ListIterator<Object> {
    private final List<Object> list;
    private int position;

    public ReadOnlyIterator(List<Object> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        // The bound is read from the list on each call, so size changes made through the list show
        // up; the starting position is not range-checked.
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // With [a, b] from position 0, next gives a and leaves position at 1, so an immediate
        // previous gives a again.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
