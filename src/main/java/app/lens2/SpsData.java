/*
 * Stores fields parsed from an H.264 sequence parameter set as given; nothing is checked.
 */
package app.lens2;

/** What an H.264 sequence parameter set tells: profile, constraint flags, level and pixel ratio. */
public final class SpsData {
    public final int profileIdc;
    public final int compatibilityFlags;
    /**
     * H.264 codes the level as ten times its number, so 31 means level 3.1.
     */
    public final int levelIdc;
    /**
     * The width of one pixel over its height; 1.0 means square pixels.
     */
    public final float pixelAspectRatio;

    public SpsData(int profileIdc, int compatibilityFlags, int levelIdc, float pixelAspectRatio) {
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.levelIdc = levelIdc;
        this.pixelAspectRatio = pixelAspectRatio;
    }
}
