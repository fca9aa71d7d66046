/*
 * Reads big-endian numbers by taking bytes at position and advancing it; limit is stored, but no
 * read or skip checks it.
 */
package app.lens2;

/** Reads big-endian values from a byte array, from a moving position. */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this(data, data.length);
    }

    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int bytes) {
        skip(bytes);
    }

    public int readUnsignedInt24() {
        // The three bytes 01 02 03 give 0x0102 << 8 | 0x03 = 0x010203, which is 66051.
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // Four 0xFF bytes give 0xFFFF << 16 | 0xFFFF = -1, because the top bit lands in the int's
        // sign.
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public void skip(int bytes) {
        position += bytes;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left operand first, so the first byte read becomes the high half.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }
}
