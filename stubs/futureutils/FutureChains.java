/*
 * Copies a finished future's outcome into a Completion: transformed value, failure cause or
 * cancellation, with optional cancellation back to the input.
 */
package futureutils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import futures.CallbackFutures;

/** Stand-in: CameraX's future helpers under a renamed name: the input future's result, transformed, completes the completion. */
public final class FutureChains {
    public static final Function<Object, Object> IDENTITY = value -> value;

    private FutureChains() {
    }

    public static void propagateTransform(boolean propagateCancel, ListenableFuture<?> input, Function<Object, Object> function,
                                          CallbackFutures.Completion completion, Executor executor) {
        input.addListener(() -> {
            try {
                completion.set(function.apply(input.get()));
            } catch (CancellationException e) {
                completion.setCancelled();
            } catch (ExecutionException e) {
                completion.setException(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                completion.setException(e);
            }
        }, executor);
        if (propagateCancel) {
            completion.completer.addCancellationListener(() -> input.cancel(true), executor);
        }
    }
}
