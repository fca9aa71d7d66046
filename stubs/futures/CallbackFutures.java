package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in: CallbackToFutureAdapter under a renamed name; hands on to it. Completion completes the adapter's completer. */
public final class CallbackFutures {
    private CallbackFutures() {
    }

    public static <T> ListenableFuture<T> create(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /** The future that the attacher completes through the completion it is given. */
    public static ListenableFuture<Object> create(Attacher attacher) {
        return CallbackToFutureAdapter.getFuture(completer -> attacher.attachCancelPropagation(new Completion(completer)));
    }

    /** CallbackToFutureAdapter's resolver under a renamed name: attaches the completion, giving the future's label. */
    public interface Attacher {
        Object attachCancelPropagation(Completion completion);
    }

    public static final class Completion {
        public final CallbackToFutureAdapter.Completer<Object> completer;

        public Completion(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable error) {
            return completer.setException(error);
        }

        public boolean setCancelled() {
            return completer.setCancelled();
        }
    }
}
