/*
 * Works in two static passes over a ParsableByteArray. validateFrames dry-runs the frame headers
 * to check that every frame fits, and restores the position whatever happens. decodeFrame then
 * reads one frame per call and always moves the position past it, even when it returns null.
 * unsignedSizes picks plain or synchsafe v2.4 sizes in both. framePredicate is stored for callers,
 * while decodeFrame takes its predicate as an argument.
 */
package app.lens2;

import java.nio.charset.StandardCharsets;

/** Decodes the frames of an ID3v2.2, v2.3 or v2.4 tag; frames the predicate refuses are skipped. */
public final class Id3Decoder {
    public final FramePredicate framePredicate;

    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Whether the frames from the buffer's position fit its limit (sizes read as plain integers if unsignedSizes). */
    public static boolean validateFrames(ParsableByteArray buffer, int majorVersion, int frameHeaderSize, boolean unsignedSizes) {
        int start = buffer.position;
        try {
            // The loop stops once fewer bytes than a header remain, so a short tail is accepted.
            while (buffer.limit - buffer.position >= frameHeaderSize) {
                int id;
                long size;
                int flags = 0;
                if (majorVersion >= 3) {
                    id = buffer.readInt();
                    // The mask keeps a size at or above 2^31 positive in the long.
                    size = buffer.readInt() & 0xFFFFFFFFL;
                    flags = buffer.readUnsignedShort();
                } else {
                    // A v2.2 header is a three-byte id and a three-byte size, with no flags.
                    id = buffer.readUnsignedInt24();
                    size = buffer.readUnsignedInt24();
                }
                // An all-zero header is padding, and everything after it counts as valid.
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedSizes) {
                    // Each synchsafe byte uses only seven bits, so a set top bit in any byte means
                    // the size cannot be synchsafe.
                    if ((size & 0x80808080L) != 0) {
                        return false;
                    }
                    size = synchsafe(size);
                }
                // A frame that runs past the buffer fails validation.
                if (size > buffer.limit - buffer.position) {
                    return false;
                }
                buffer.skipBytes((int) size);
            }
            return true;
        } finally {
            // The finally restores the start, even on an exception, so decoding begins at the same
            // place.
            buffer.setPosition(start);
        }
    }

    /** Reads one frame at the buffer's position; null for padding, a refused, compressed or encrypted frame. */
    public static Id3Frame decodeFrame(int majorVersion, ParsableByteArray buffer, boolean unsignedSizes, int frameHeaderSize, FramePredicate predicate) {
        int id0 = buffer.readUnsignedByte();
        int id1 = buffer.readUnsignedByte();
        int id2 = buffer.readUnsignedByte();
        // v2.2 ids have three bytes; id3 becomes 0, and the predicate sees it that way.
        int id3 = majorVersion >= 3 ? buffer.readUnsignedByte() : 0;
        int size;
        int flags = 0;
        if (majorVersion == 4) {
            size = buffer.readInt();
            if (!unsignedSizes) {
                // Synchsafe example: bytes 00 00 02 01 read as 0x201 and decode to 2*128 + 1 =
                // 257.
                size = (int) synchsafe(size & 0xFFFFFFFFL);
            }
        } else if (majorVersion == 3) {
            // v2.3 sizes are plain 32-bit values; one with the top bit set reads as negative and
            // is rejected below.
            size = buffer.readInt();
        } else {
            size = buffer.readUnsignedInt24();
        }
        if (majorVersion >= 3) {
            flags = buffer.readUnsignedShort();
        }
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            // Padding: moving to the limit ends the caller's frame loop.
            buffer.setPosition(buffer.limit);
            return null;
        }
        int end = buffer.position + size;
        // A bad size or an overrun also jumps to the limit, so no later frame is read from
        // misaligned bytes.
        if (size < 0 || end > buffer.limit) {
            buffer.setPosition(buffer.limit);
            return null;
        }
        // A null predicate accepts every frame.
        boolean skipped = predicate != null && !predicate.evaluate(majorVersion, id0, id1, id2, id3);
        // These flag bits mark a frame as compressed or encrypted: 0xC0 for v2.3 and 0x0C for
        // v2.4, both in the low flag byte.
        boolean compressedOrEncrypted = majorVersion == 3 ? (flags & 0xC0) != 0 : majorVersion == 4 && (flags & 0x0C) != 0;
        if (skipped || compressedOrEncrypted) {
            // A skipped frame is still stepped over by its size, leaving the buffer at the next
            // header.
            buffer.setPosition(end);
            return null;
        }
        byte[] data = new byte[size];
        // The content is copied, so the frame does not share the buffer's array.
        System.arraycopy(buffer.data, buffer.position, data, 0, size);
        buffer.setPosition(end);
        byte[] idBytes = majorVersion >= 3 ? new byte[]{(byte) id0, (byte) id1, (byte) id2, (byte) id3} : new byte[]{(byte) id0, (byte) id1, (byte) id2};
        // ISO-8859-1 maps each id byte to one char; the bytes T, I, T, 2 give "TIT2".
        return new Id3Frame(new String(idBytes, StandardCharsets.ISO_8859_1), data);
    }

    private static long synchsafe(long size) {
        // Drops each byte's top bit and packs the four 7-bit groups into one 28-bit size.
        return (size & 0x7F) | (size >> 1 & 0x3F80) | (size >> 2 & 0x1FC000) | (size >> 3 & 0xFE00000);
    }
}
