/*
 * Runs one queued action chosen by kind, using the one or two objects captured at construction, so
 * camera, surface, codec and render callbacks can be posted to an executor as plain Runnables.
 * Most kinds forward the second object to a callback held by the first. Kinds 7 and 8 do more:
 * kind 7 waits for a surface to terminate and kind 8 finishes a codec flush. Instances share no
 * state of their own, so ordering depends on the executor each runnable is posted to.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;

import com.looksery.sdk.RenderDriver;
import com.looksery.sdk.snapos.FrontBufferRenderContext;

import app.lens2.ScreenMetrics;
import app.lens2.ArrayUtil;
import app.lens2.NullChecks;
import app.lens2.DispatchHolder;
import app.lens2.AsyncCodecCallback;
import app.lens2.IntRingBuffer;
import app.lens2.CodecHost;
import app.camera.snap2.ImageProcessorHost;
import app.camera.snap2.SwapCloseableAction;
import app.util4.ResultSink;
import camera2impl.CameraManagerHelper;
import camera2impl.SessionCallbacks;
import camerakit.ui.FrameProcessor;
import cameraimpl.ListenerEntry;
import cameraimpl.SessionSetup;
import cameraimpl.StateObservable;
import cameraimpl.StateValue;
import deferred.FutureBridge;
import executors.ExecutorHelper;
import futures.CallbackFutures;
import futureutils.FutureChains;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; any kind above 11 uses the default branch.
     */
    public final int kind;
    /**
     * Usually the receiver of the forwarded call, or the holder of that receiver.
     */
    public final Object first;
    /**
     * The argument of the forwarded call; kinds 2 and 7 ignore it.
     */
    public final Object second;

    public TaskRunnable(Object p0, int i, Object p1) {
        this.kind = i;
        this.first = p0;
        this.second = p1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureCallbacks captureCallbacks = (CaptureCallbacks) this.first;
                final CallbackFutures.Completion completion = (CallbackFutures.Completion) this.second;
                // The timestamp is read when the runnable runs, not when it was created. The new
                // future's outcome is passed through unchanged to the waiting completion.
                final long timestamp = captureCallbacks.currentTimestamp();
                FutureChains.propagateTransform(true, CallbackFutures.create(new WelveNiaViewModel(captureCallbacks, timestamp)), FutureChains.IDENTITY, completion, ExecutorHelper.directExecutor());
                break;
            case 1:
                ((StateObservable) this.first).update((StateValue) this.second);
                break;
            case 2:
                SessionSetup.ErrorCallback errorCallback = (SessionSetup.ErrorCallback) this.first;
                SessionSetup.ErrorKind errorKind = SessionSetup.ErrorKind.SESSION_ERROR_SURFACE_NEEDS_RESET;
                // Reports the error without using the second object.
                errorCallback.onError();
                break;
            case 3:
                SessionCallbacks.Adapter adapter = (SessionCallbacks.Adapter) this.first;
                CameraCaptureSession session = (CameraCaptureSession) this.second;
                adapter.callback.onActive(session);
                break;
            case 4:
                CameraManagerHelper.AvailabilityRelay availabilityRelay = (CameraManagerHelper.AvailabilityRelay) this.first;
                String arg = (String) this.second;
                availabilityRelay.callback.onCameraAvailable(arg);
                break;
            case 5:
                ((FutureBridge) this.first).attach((CallbackFutures.Completion) this.second);
                break;
            case 6:
                ResultSink resultSink = (ResultSink) this.first;
                Surface arg2 = (Surface) this.second;
                // Completes the surface request with a result built from code 3 and the given
                // surface.
                resultSink.accept(new androidx.camera.core.AutoValue_SurfaceRequest_Result(3, arg2));
                break;
            case 7:
                ListenerEntry surfaceEntry = (ListenerEntry) this.first;
                Size undefinedSize = ListenerEntry.UNDEFINED_SIZE;
                // Blocks this thread until the surface's termination future finishes.
                try {
                    surfaceEntry.terminationFuture.get();
                    // On normal termination the global count drops by one and run returns
                    // directly, skipping the failure path.
                    ListenerEntry.totalCount.decrementAndGet();
                    ListenerEntry.usedCount.get();
                    surfaceEntry.logTermination();
                    return;
                } catch (Exception e1) {
                    surfaceEntry.toString();
                    androidx.camera.core.Logger.e("DeferrableSurface");
                    // closed and useCount are read under the entry's lock, so the failure message
                    // shows a consistent snapshot. The IllegalArgumentException wraps the original
                    // cause.
                    synchronized (surfaceEntry.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surfaceEntry, Boolean.valueOf(surfaceEntry.closed), Integer.valueOf(surfaceEntry.useCount)), e1);
                    }
                }
            case 8:
                AsyncCodecCallback callback = (AsyncCodecCallback) this.first;
                final MediaCodec mediaCodec = (MediaCodec) this.second;
                // Runs once per completed flush, with pendingFlushCount counting flushes still in
                // flight. With two queued, the count goes from 2 to 1 with nothing else happening,
                // then from 1 to 0, which resets the buffers and restarts the codec. Going below
                // zero records an IllegalStateException instead, and after shutDown nothing
                // changes.
                synchronized (callback.lock) {
                    if (!callback.shutDown) {
                        long j = callback.pendingFlushCount - 1;
                        callback.pendingFlushCount = j;
                        if (j <= 0) {
                            if (j < 0) {
                                final IllegalStateException illegalStateException = new IllegalStateException();
                                // Re-entering the lock already held here is allowed because Java
                                // monitors are reentrant.
                                synchronized (callback.lock) {
                                    callback.internalError = illegalStateException;
                                }
                            } else {
                                // Keeps the newest format seen before the flush as the pending
                                // output format, since the formats list is cleared just below.
                                if (!callback.formats.isEmpty()) {
                                    callback.pendingOutputFormat = (MediaFormat) callback.formats.getLast();
                                }
                                IntRingBuffer inputBuffers = callback.availableInputBuffers;
                                // Both ring buffers are emptied by resetting head, tail and size,
                                // which drops every buffer index reported before the flush.
                                inputBuffers.head = 0;
                                inputBuffers.tail = -1;
                                inputBuffers.size = 0;
                                IntRingBuffer outputBuffers = callback.availableOutputBuffers;
                                outputBuffers.head = 0;
                                outputBuffers.tail = -1;
                                outputBuffers.size = 0;
                                callback.bufferInfos.clear();
                                callback.formats.clear();
                                callback.pendingError = null;
                                // A null codec skips the restart. Start failures are not thrown
                                // but stored as internalError, with any exception other than
                                // IllegalStateException wrapped in one.
                                if (mediaCodec != null) {
                                    try {
                                        mediaCodec.start();
                                    } catch (IllegalStateException e) {
                                        final IllegalStateException illegalStateException2 = e;
                                        synchronized (callback.lock) {
                                            callback.internalError = illegalStateException2;
                                        }
                                    } catch (Exception e4) {
                                        final IllegalStateException illegalStateException3 = new IllegalStateException(e4);
                                        synchronized (callback.lock) {
                                            callback.internalError = illegalStateException3;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 9:
                DispatchHolder dispatchHolder = (DispatchHolder) this.first;
                Object arg3 = (ScreenMetrics) this.second;
                CodecHost codecHost = (CodecHost) dispatchHolder.first;
                int size = ArrayUtil.SIZE;
                // Forwards to the CodecHost kept as the holder's first element; kind 10 does the
                // same for a message string.
                codecHost.onResult((ScreenMetrics) arg3);
                break;
            case 10:
                DispatchHolder dispatchHolder2 = (DispatchHolder) this.first;
                Object arg4 = (String) this.second;
                CodecHost codecHost2 = (CodecHost) dispatchHolder2.first;
                int size2 = ArrayUtil.SIZE;
                codecHost2.onMessage((String) arg4);
                break;
            case 11:
                RenderDriver renderDriver = (RenderDriver) this.first;
                FrontBufferRenderContext frontBufferRenderContext = (FrontBufferRenderContext) this.second;
                NullChecks.checkNotNullParameter(renderDriver, "$this_run");
                renderDriver.release();
                // The driver is released first. The front-buffer context is optional and is
                // released only when present.
                if (frontBufferRenderContext != null) {
                    frontBufferRenderContext.release();
                }
                break;
            default:
                ImageProcessorHost host = (ImageProcessorHost) this.first;
                Object arg5 = (FrameProcessor.Input) this.second;
                int state = ImageProcessorHost.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(arg5, "$input");
                // Hands the input to the host's executor wrapped in a SwapCloseableAction, rather
                // than processing it on this thread.
                ImageProcessorHost.dispatch(host.executor, new SwapCloseableAction(host, (FrameProcessor.Input) arg5));
                break;
        }
    }
}
