package app.camera2;

import io.reactivex.BackpressureStrategy;

/** Stand-in: RxJava's BackpressureStrategy under a renamed name; hands on to it. */
public enum OverflowMode {
    MISSING(BackpressureStrategy.MISSING), ERROR(BackpressureStrategy.ERROR), BUFFER(BackpressureStrategy.BUFFER),
    DROP(BackpressureStrategy.DROP), LATEST(BackpressureStrategy.LATEST);

    public final BackpressureStrategy strategy;

    OverflowMode(BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
