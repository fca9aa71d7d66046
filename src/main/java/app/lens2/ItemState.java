/*
 * Wraps one carousel item model, set once and never replaced.
 */
package app.lens2;

/** The state of a carousel item: its model. */
public final class ItemState {
    public final CarouselItem model;

    public ItemState(CarouselItem model) {
        this.model = model;
    }
}
