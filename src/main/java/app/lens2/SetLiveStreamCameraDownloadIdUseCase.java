/*
 * Carries a lens id and a source string as one immutable value; neither is checked, so either may
 * be null.
 */
package app.lens2;

/** The lens download to record for a shown descriptor: the lens and where it comes from. */
public final class SetLiveStreamCameraDownloadIdUseCase {
    public final LensId lensId;
    public final String source;

    public SetLiveStreamCameraDownloadIdUseCase(LensId lensId, String source) {
        this.lensId = lensId;
        this.source = source;
    }
}
