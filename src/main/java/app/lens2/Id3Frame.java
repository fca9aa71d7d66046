/*
 * A frame's id string and its raw content bytes, as decodeFrame produced them; the array is stored
 * as passed.
 */
package app.lens2;

/** One ID3 frame: its id and its undecoded content. */
public final class Id3Frame {
    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
