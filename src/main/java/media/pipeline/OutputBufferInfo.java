/*
 * Mutable record of one output buffer: its index (initially -1), timestamp, samples and
 * end-of-stream flag.
 */
package media.pipeline;

import java.nio.ShortBuffer;

public final class OutputBufferInfo {
    public int index = -1;
    public long presentationTimeUs = 0;
    public ShortBuffer buffer = null;
    public boolean endOfStream = false;
}
