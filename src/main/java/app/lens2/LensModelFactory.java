/*
 * Builds a lens's media capabilities from its info and a flag.
 */
package app.lens2;

/** Makes lens models from lens info. */
public final class LensModelFactory {
    private LensModelFactory() {
    }

    /** The lens's media capabilities, when media is enabled and the lens takes media; else null. */
    public static MediaCapabilities create(LensInfo info, Boolean mediaEnabled) {
        // The Boolean is unboxed, so a null flag throws NullPointerException rather than counting
        // as false.
        return mediaEnabled && info.supportsMedia ? new MediaCapabilities(info.id) : null;
    }
}
