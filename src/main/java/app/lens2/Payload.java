/*
 * Wraps bytes with content equality: equals and hashCode both go through Arrays, so two payloads
 * with equal contents match as keys, and toString shows only the size.
 */
package app.lens2;

import java.util.Arrays;

/** The bytes of a lens resource. */
public final class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Payload && Arrays.equals(((Payload) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "Payload(size=" + bytes.length + ")";
    }
}
