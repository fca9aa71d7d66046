/*
 * Carries only the LensId of the lens whose editor should open.
 */
package app.lens2;

/** Opens the editor of the lens. */
public final class EditButtonClicked2 {
    public final LensId id;

    public EditButtonClicked2(LensId id) {
        this.id = id;
    }
}
