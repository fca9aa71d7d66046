/*
 * A carousel action that carries the item that was chosen, fixed at construction.
 */
package app.lens2;

/** An item of the carousel was chosen. */
public final class ItemSelected extends CarouselAction {
    public final CarouselItem item;

    public ItemSelected(CarouselItem item) {
        this.item = item;
    }
}
