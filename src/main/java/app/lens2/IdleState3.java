/*
 * A lens result that holds the active flag for the given tag.
 */
package app.lens2;

/** Whether lenses are active, under a tag. */
public final class IdleState3 extends AbstractLensResult2 {
    public final String tag;
    public final boolean active;

    public IdleState3(String tag, boolean active) {
        this.tag = tag;
        this.active = active;
    }
}
