/*
 * Base of a push stream whose values arrive through a0. map wraps the upstream in an observer that
 * converts each value, subscribe attaches a disposable observer backed by a consumer, and compose
 * hands the whole stream to a transformer. Nothing runs until a0 is called. Each a0 on a mapped
 * stream subscribes the upstream again, so every subscriber gets its own chain and its own flags.
 */
package app.lens2;

/** A stream of values (the stream base under another name). */
public abstract class Observable extends ValueProvider2 {
    public Observable(Object context) {
        super(context);
    }

    /** The stream of each value passed through the mapper. */
    public final Observable map(hi1_2 mapper) {
        Observable upstream = this;
        return new Observable(null) {
            @Override
            public void a0(z25 observer) {
                upstream.a0(new z25() {
                    // Kept so that a failing mapper can cancel the upstream; it is set in b, and
                    // onNext relies on b having come first.
                    gd_2 upstreamSubscription;
                    // Set by onError or onComplete; after that every signal is dropped, so the
                    // downstream sees at most one terminal event.
                    boolean done;

                    @Override
                    public void b(gd_2 subscription) {
                        upstreamSubscription = subscription;
                        // The upstream subscription is passed downstream unchanged, so disposing
                        // from downstream cancels the upstream directly.
                        observer.b(subscription);
                    }

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        Object mapped;
                        // Only RuntimeException is caught; an Error thrown by the mapper
                        // propagates to whoever called onNext.
                        try {
                            mapped = mapper.apply(value);
                        } catch (RuntimeException e) {
                            // A mapper failure cancels the upstream first and then reports through
                            // onError, which sets done so that later upstream values are ignored.
                            upstreamSubscription.d();
                            onError(e);
                            return;
                        }
                        observer.onNext(mapped);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onComplete();
                    }
                });
            }
        };
    }

    /** Hands each value to the consumer until the returned disposable is disposed or the stream ends. */
    public final Disposable subscribe(Consumer consumer) {
        ConsumerObserver observer = new ConsumerObserver(consumer);
        a0(observer);
        return observer;
    }

    /** The stream that the transformer makes of this one. */
    public final Observable compose(hi1_2 transformer) {
        // Because of the cast, the transformer must return an Observable; any other result throws
        // ClassCastException here.
        return (Observable) transformer.apply(this);
    }

    /**
     * Adapts a Consumer to the observer interface and is itself the Disposable that subscribe
     * returns. upstream holds the subscription, or the DISPOSED marker once disposed.
     */
    static final class ConsumerObserver extends Disposable implements z25 {
        final Consumer consumer;
        private final java.util.concurrent.atomic.AtomicReference<gd_2> upstream = new java.util.concurrent.atomic.AtomicReference<>();

        ConsumerObserver(Consumer consumer) {
            super(null, 0);
            this.consumer = consumer;
        }

        @Override
        public void b(gd_2 subscription) {
            // Only the first subscription is kept; a second one, or one arriving after d() has
            // stored DISPOSED, is cancelled at once.
            if (!upstream.compareAndSet(null, subscription)) {
                subscription.d();
            }
        }

        @Override
        public void onNext(Object value) {
            // Values that arrive after disposal never reach the consumer.
            if (!s()) {
                consumer.accept(value);
            }
        }

        /**
         * Both terminal signals only dispose, so s() reports true afterwards; the consumer is
         * called with values only.
         */
        @Override
        public void onError(Throwable error) {
            d();
        }

        @Override
        public void onComplete() {
            d();
        }

        @Override
        public void d() {
            // getAndSet makes disposal happen once: the first call cancels the stored subscription
            // and later calls find DISPOSED. If no subscription has arrived yet, the marker makes
            // b cancel it when it does.
            gd_2 subscription = upstream.getAndSet(fr5.DISPOSED);
            if (subscription != null && subscription != fr5.DISPOSED) {
                subscription.d();
            }
        }

        @Override
        public boolean s() {
            return upstream.get() == fr5.DISPOSED;
        }
    }
}
