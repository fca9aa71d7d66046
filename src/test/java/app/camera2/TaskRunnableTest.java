/*
 * Tests TaskRunnable, which runs one of several camera tasks chosen by the object and the integer
 * it is built with. The tasks are a codec callback's flush, a future bridge that completes a
 * CallbackToFutureAdapter completion, and an image processor host that keeps only the newest
 * frame. Each test builds the runnable and calls run on the test thread.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.snap2.ImageProcessorHost;
import app.lens2.AsyncCodecCallback;
import camerakit.ui.FrameProcessor;
import deferred.FutureBridge;
import futures.CallbackFutures;

/** Camera tasks: a codec's pending flushes, futures handed to a completion, the newest frame kept. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void codecFlushResetsItsQueuesOnceTheLastPendingFlushRunsAndAnExtraOneIsAnError() {
        AsyncCodecCallback callback = new AsyncCodecCallback();
        MediaFormat first = new MediaFormat(), last = new MediaFormat();
        callback.formats.add(first);
        callback.formats.add(last);
        callback.bufferInfos.add(new MediaCodec.BufferInfo());
        callback.availableOutputBuffers.tail = 4;
        callback.availableOutputBuffers.size = 5;
        // Two flushes are pending, so the first run only lowers the count and the queues stay
        // filled.
        callback.pendingFlushCount = 2;
        TaskRunnable flush = new TaskRunnable(callback, 8, null);
        flush.run();
        assertEquals(2, callback.formats.size());
        // The last pending flush resets the queues. The newest queued format becomes the pending
        // output format, formats and buffer infos are cleared, and the output buffer ring goes
        // back to size 0 and tail -1.
        flush.run();
        assertSame(last, callback.pendingOutputFormat);
        assertTrue(callback.formats.isEmpty() && callback.bufferInfos.isEmpty());
        assertEquals(0, callback.availableOutputBuffers.size);
        assertEquals(-1, callback.availableOutputBuffers.tail);
        assertNull(callback.internalError);
        // With no flush pending, another run records an IllegalStateException as the callback's
        // internal error rather than throwing it.
        flush.run();
        assertTrue(callback.internalError instanceof IllegalStateException);
    }

    @Test
    public void futuresCompleteTheCompletionAndTheNewestFrameClosesTheOneBefore() throws Exception {
        CallbackFutures.Completion[] completion = new CallbackFutures.Completion[1];
        // The completer is stored in an array so the lambda can hand it out. Running the task
        // passes the immediate future's value to the completion, which completes done.
        ListenableFuture<Object> done = CallbackToFutureAdapter.getFuture(c -> completion[0] = new CallbackFutures.Completion(c));
        new TaskRunnable(new FutureBridge(Futures.immediateFuture("surface ready")), 5, completion[0]).run();
        assertEquals("surface ready", done.get());

        // Runnable::run makes the host execute its work on the calling thread, so every effect is
        // visible as soon as run returns.
        ImageProcessorHost host = new ImageProcessorHost(Runnable::run);
        boolean[] closed = new boolean[2];
        FrameProcessor.Input older = () -> closed[0] = true, newer = () -> closed[1] = true;
        // Each frame replaces the host's current one and closes the one it replaces, while the
        // newest stays open.
        new TaskRunnable(host, 12, older).run();
        new TaskRunnable(host, 12, newer).run();
        assertSame(newer, host.current);
        assertTrue(closed[0] && !closed[1]);
    }
}
