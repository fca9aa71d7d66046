/*
 * Immutable action carrying a lens id plus the call-to-action text, title and description, the
 * same four fields as ActivatedEvent in the same order.
 */
package app.lens2;

/** Activates a lens, with its call to action's text, title and description. */
public final class ActivateAction2 extends BaseHandler2 {
    public final LensId lensId;
    public final String text;
    public final String title;
    public final String description;

    public ActivateAction2(LensId lensId, String text, String title, String description) {
        this.lensId = lensId;
        this.text = text;
        this.title = title;
        this.description = description;
    }
}
