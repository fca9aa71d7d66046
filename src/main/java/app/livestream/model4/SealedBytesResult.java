/*
 * Result hierarchy whose one case here, BytesValue, wraps a byte array; its constructor throws on
 * null and stores the same array reference, so later writes to that array show through.
 */
package app.livestream.model4;

import kotlin.jvm.internal.Intrinsics;

public abstract class SealedBytesResult {

    public static final class BytesValue extends SealedBytesResult {
        public final byte[] bytes;

        public BytesValue(byte[] value) {
            super(0);
            Intrinsics.checkNotNullParameter(value, "value");
            bytes = value;
        }
    }

    private SealedBytesResult() {
    }

    public SealedBytesResult(int i) {
        this();
    }
}
