/*
 * Immutable event with the same four fields as ActivateAction2, set once in the constructor and
 * read directly as public finals.
 */
package app.lens2;

/** A lens was activated, with its call to action. */
public final class ActivatedEvent {
    public final LensId lensId;
    public final String text;
    public final String title;
    public final String description;

    public ActivatedEvent(LensId lensId, String text, String title, String description) {
        this.lensId = lensId;
        this.text = text;
        this.title = title;
        this.description = description;
    }
}
