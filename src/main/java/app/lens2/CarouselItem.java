/*
 * Immutable pairing of a lens id with untyped content; getContent returns the same object as the
 * public field.
 */
package app.lens2;

/** An item of the lens carousel: its lens id and content. */
public final class CarouselItem {
    public final LensId id;
    public final Object content;

    public CarouselItem(LensId id, Object content) {
        this.id = id;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
