/*
 * One callback per tap, carrying the row's position and its item.
 */
package listener;

/** Hears a tap on a list row: its position and its item. */
public interface ViewHolderClickListener<T> {
    void onItemClicked(int position, T item);
}
