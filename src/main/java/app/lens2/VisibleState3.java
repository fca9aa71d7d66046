/*
 * Holds the carousel's mutable fields; isSelectionOnPlaceholder inspects the chosen slot, and copy
 * builds a new instance from given values and a mask, leaving the source state untouched.
 */
package app.lens2;

/** The state of a lens with a complex (visible) effect: the carousel's items, the one chosen, whether its close button is on, and a tag. */
public class VisibleState3 extends AbstractObserver {
    /** The carousel's items and the one chosen. */
    public java.util.List items = java.util.List.of();
    public int selectedIndex;
    public boolean closeButtonEnabled;
    public Object tag;

    /** Whether the chosen item is the slot with no lens yet. */
    public boolean isSelectionOnPlaceholder() {
        // Bounds are checked first, so an index of -1 or one past the end yields false instead of
        // throwing; e.g. selectedIndex 2 with two items gives false.
        return selectedIndex >= 0 && selectedIndex < items.size() && items.get(selectedIndex) instanceof PlaceholderLens;
    }

    /**
     * A copy of the state with the given values; a set bit of mask keeps the state's own value instead
     * (bit 1 items, 2 selectedIndex, 3 closeButtonEnabled, 4 tag; the other bits name no field here).
     */
    public static VisibleState3 copy(VisibleState3 state, java.util.List items, int selectedIndex, boolean closeButtonEnabled, Object tag, int mask) {
        VisibleState3 copy = new VisibleState3();
        // The mask's value 2 keeps items, 4 selectedIndex, 8 closeButtonEnabled and 16 tag; value
        // 1 is never read. E.g. mask 6 keeps items and selectedIndex and takes the given flag and
        // tag.
        copy.items = (mask & 2) != 0 ? state.items : items;
        copy.selectedIndex = (mask & 4) != 0 ? state.selectedIndex : selectedIndex;
        copy.closeButtonEnabled = (mask & 8) != 0 ? state.closeButtonEnabled : closeButtonEnabled;
        copy.tag = (mask & 16) != 0 ? state.tag : tag;
        return copy;
    }
}
