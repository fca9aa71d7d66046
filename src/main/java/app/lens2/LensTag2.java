/*
 * A lens result that pairs a lens id with the tag applied to it.
 */
package app.lens2;

/** A lens tagged. */
public final class LensTag2 extends AbstractLensResult2 {
    public final LensId lensId;
    public final String tag;

    public LensTag2(LensId lensId, String tag) {
        this.lensId = lensId;
        this.tag = tag;
    }
}
