/*
 * Moves a peek position forward over a fixed array. peekFully advances first and then copies the
 * bytes it has just passed.
 */
package app.lens2;

import java.io.EOFException;

/** Input over bytes that can be read ahead (peeked) from a peek position without being consumed. */
public final class PeekableInput {
    private final byte[] data;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    /** Copies length bytes at the peek position into target and moves past them; false at the end if allowed. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException {
        // Take a 10-byte array. At position 10, an allowed end returns false and moves nothing. At
        // position 8, a request for 4 bytes throws even when the end is allowed, since it would be
        // a partial read.
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
