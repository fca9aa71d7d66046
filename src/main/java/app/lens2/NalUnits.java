/*
 * The four bytes 0 0 0 1 are the Annex B start code that precedes each NAL unit.
 */
package app.lens2;

/** H.264 NAL unit constants. */
public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    private NalUnits() {
    }
}
