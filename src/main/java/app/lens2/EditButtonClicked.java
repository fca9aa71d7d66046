/*
 * A carousel action that carries the pressed CarouselItem, kept as passed.
 */
package app.lens2;

/** The edit button of an item was pressed. */
public final class EditButtonClicked extends CarouselAction {
    public final CarouselItem item;

    public EditButtonClicked(CarouselItem item) {
        this.item = item;
    }
}
