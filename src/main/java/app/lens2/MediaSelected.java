/*
 * Carries the id of the chosen lens, fixed when created.
 */
package app.lens2;

/** The lens chosen for the media. */
public final class MediaSelected {
    public final LensId id;

    public MediaSelected(LensId id) {
        this.id = id;
    }
}
