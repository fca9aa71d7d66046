/*
 * The size constructor allocates a zeroed array of that length; the other wraps the given data up
 * to limit.
 */
package app.lens2;

/** The byte reader of the ID3 parser: a ParsableByteArray under another name. */
public final class ByteReader extends ParsableByteArray {
    public ByteReader(int size) {
        super(new byte[size]);
    }

    public ByteReader(byte[] data, int limit) {
        super(data, limit);
    }
}
