/*
 * launchData is stored, not copied, so later changes to the caller's map show through.
 */
package app.lens2;

/** A lens with its extra launch settings. */
public final class ExtendedLensConfig {
    public final LensId lensId;
    public final java.util.Map launchData;

    public ExtendedLensConfig(LensId lensId, java.util.Map launchData) {
        this.lensId = lensId;
        this.launchData = launchData;
    }
}
