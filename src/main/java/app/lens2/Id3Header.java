/*
 * Values from an ID3 tag header: the major version, which selects the v2.2, v2.3 or v2.4 frame
 * layout, the frames' byte length, and the unsynchronisation flag.
 */
package app.lens2;

/** The header of an ID3 tag. */
public final class Id3Header {
    public final int majorVersion;
    public final int framesSize;
    public final boolean isUnsynchronized;

    public Id3Header(int majorVersion, int framesSize, boolean isUnsynchronized) {
        this.majorVersion = majorVersion;
        this.framesSize = framesSize;
        this.isUnsynchronized = isUnsynchronized;
    }
}
