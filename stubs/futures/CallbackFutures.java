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
