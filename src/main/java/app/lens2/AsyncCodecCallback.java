/*
 * Plain mutable state for an asynchronous MediaCodec: the class has no methods, so every reader
 * and writer must synchronize on lock itself before touching any field.
 */
package app.lens2;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayDeque;

/**
 * What an asynchronous codec has reported and not yet been taken: free input and output buffer indices,
 * output buffer infos and formats, and the flushes still pending, all under the lock.
 */
public final class AsyncCodecCallback {
    public final Object lock = new Object();
    public final IntRingBuffer availableInputBuffers = new IntRingBuffer();
    public final IntRingBuffer availableOutputBuffers = new IntRingBuffer();
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    public MediaFormat pendingOutputFormat;
    public MediaCodec.CodecException pendingError;
    public IllegalStateException internalError;
    /**
     * A count rather than a flag, so several flushes can be outstanding at once.
     */
    public long pendingFlushCount;
    public boolean shutDown;
}
