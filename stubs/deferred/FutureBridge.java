package deferred;

import com.google.common.util.concurrent.ListenableFuture;

import executors.ExecutorHelper;
import futures.CallbackFutures;
import futureutils.FutureChains;

/** Stand-in: a CameraX future under a renamed name; attach completes the completion with its result. */
public class FutureBridge {
    public final ListenableFuture<?> future;

    public FutureBridge(ListenableFuture<?> future) {
        this.future = future;
    }

    public void attach(CallbackFutures.Completion completion) {
        FutureChains.propagateTransform(true, future, FutureChains.IDENTITY, completion, ExecutorHelper.directExecutor());
    }
}
