/*
 * Models a load's state as one of three subclasses. Only Success overrides getData, so
 * Uninitialized and Fail both report null data, and a failure's cause is read from its error
 * field.
 */
package moj.core.util;

/** A value that is loaded: not yet asked for, loaded, or failed. */
public abstract class Async<T> {

    /** The loaded value; null until it is loaded. */
    public T getData() {
        return null;
    }

    public static final class Uninitialized<T> extends Async<T> {
    }

    public static final class Success<T> extends Async<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        @Override
        public T getData() {
            return data;
        }
    }

    public static final class Fail<T> extends Async<T> {
        public final Throwable error;

        public Fail(Throwable error) {
            this.error = error;
        }
    }
}
