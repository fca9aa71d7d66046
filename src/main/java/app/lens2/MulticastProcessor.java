/*
 * Processor that takes items from one upstream, queues them and delivers each item to every
 * current subscriber, paced by the subscriber with the least outstanding demand. Subscribers sit
 * in a copy-on-write array that is swapped by compare-and-set; the TERMINATED sentinel marks the
 * end of the stream. drain is the only emitter, and the wip counter serializes it. Upstream is
 * topped up in batches of limit items. Upstream may hand over its own queue, which puts the
 * processor in sync (1) or async (2) fused mode.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastProcessor extends ProcessorBase {
   public final int prefetch;
   /**
    * Replenish threshold of three quarters of prefetch; prefetch 128 gives 128 - 32 = 96, so 96
    * more items are requested after every 96 consumed.
    */
   public final int limit;
   /**
    * Only the caller that raises wip from 0 runs the drain loop; other callers just increment it,
    * and the loop then repeats.
    */
   public final AtomicInteger wip;
   /**
    * EMPTY and TERMINATED are distinct zero-length arrays and are told apart by identity only.
    */
   public final AtomicReference subscribers;
   public final AtomicReference upstream;
   public volatile boolean done;
   public volatile Throwable error;
   public volatile SimpleQueue queue;
   /**
    * Items taken since the last upstream request; it is read and written only inside drain.
    */
   public int consumed;
   /**
    * 0 means items arrive through onNext into this processor's own queue; 1 and 2 are the fusion
    * modes returned by the upstream queue.
    */
   public int sourceMode;
   public static final InnerSubscription[] EMPTY = new InnerSubscription[0];
   public static final InnerSubscription[] TERMINATED = new InnerSubscription[0];
   /**
    * Value an InnerSubscription holds once cancelled; being negative, it is left out of the demand
    * calculation.
    */
   private static final long CANCELLED = Long.MIN_VALUE;

   public MulticastProcessor(int prefetch) {
      this.prefetch = prefetch;
      this.limit = prefetch - (prefetch >> 2);
      this.wip = new AtomicInteger();
      this.subscribers = new AtomicReference<>(EMPTY);
      this.upstream = new AtomicReference();
   }

   public static MulticastProcessor create() {
      return new MulticastProcessor(Flowables.BUFFER_SIZE);
   }

   /**
    * Allows use without an upstream: installs EmptySubscription and creates a queue, but only if
    * no upstream was set before.
    */
   public void prepareQueue() {
      if (SubscriptionHelper.setOnce(this.upstream, EmptySubscription.INSTANCE)) {
         this.queue = new SpscArrayQueue(this.prefetch);
      }
   }

   @Override
   public void subscribeActual( LensObserver2 t) {
      InnerSubscription inner = new InnerSubscription(t, this);
      // The subscriber gets its subscription before it is added, so it may cancel at once; that
      // case is checked after the add.
      t.onSubscribe(inner);

      while(true) {
         boolean added;
         InnerSubscription[] a;
         do {
            a = (InnerSubscription[])this.subscribers.get();
            if (a == TERMINATED) {
               added = false;
               break;
            }

            int n = a.length;
            // Copy-on-write add: builds an array one element longer with inner at the end, then
            // tries to swap it in.
            InnerSubscription[] b = new InnerSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;
            AtomicReference subs = this.subscribers;
            boolean swapped;
            do {
               if (subs.compareAndSet(a, b)) {
                  swapped = true;
                  break;
               }

               // A changed reference means another add or remove won the race, so the copy is
               // rebuilt from the new array.
               if (subs.get() != a) {
                  swapped = false;
                  break;
               }
            } while(true);

            added = swapped;
         } while(!added);

         if (added) {
            // A subscriber that cancelled during registration is removed again; otherwise drain
            // runs so it can receive queued items.
            if (inner.get() == CANCELLED) {
               this.remove(inner);
            } else {
               this.drain();
            }
         } else {
            // The stream has already terminated, so the late subscriber gets the stored error, or
            // completion if there was none.
            if (this.done) {
               Throwable ex = this.error;
               if (ex != null) {
                  t.onError(ex);
                  return;
               }
            }

            t.onComplete();
         }

         return;
      }
   }

   @Override
   public void onSubscribe( Subscription s) {
      if (SubscriptionHelper.setOnce(this.upstream, s)) {
         if (s instanceof Indexer) {
            FusableQueue pw = (Indexer)s;
            // Asks the upstream queue for fusion with 3. Mode 1 means the queue already holds
            // every item, so done is set and drain runs. Mode 2 means items land in that queue and
            // onNext only signals.
            int mode = pw.indexOf(3);
            if (mode == 1) {
               this.sourceMode = mode;
               this.queue = pw;
               this.done = true;
               this.drain();
               return;
            }

            if (mode == 2) {
               this.sourceMode = mode;
               this.queue = pw;
               s.request(this.prefetch);
               return;
            }
         }

         // Without fusion, a private queue of prefetch capacity is created and exactly that many
         // items are requested.
         this.queue = new SpscArrayQueue(this.prefetch);
         s.request(this.prefetch);
      }

   }

   @Override
   public void onNext( Object t) {
      if (!this.done) {
         // In fused modes the item is already in the upstream queue, so only drain is triggered.
         if (this.sourceMode == 0) {
            ReactiveUtils.requireNonNullValue(t, "onNext called with a null value.");
            // A full queue means upstream sent more than it was asked for: it is cancelled and the
            // processor fails.
            if (!this.queue.offer(t)) {
               SubscriptionHelper.cancel(this.upstream);
               this.onError(new LensException4());
               return;
            }
         }

         this.drain();
      }
   }

   @Override
   public void onError( Throwable t) {
      ReactiveUtils.requireNonNullValue(t, "onError called with a null Throwable.");
      if (!this.done) {
         this.error = t;
         this.done = true;
         this.drain();
      } else {
         // A second error after termination is reported globally and not sent to subscribers.
         HashUtils.reportError(t);
      }
   }

   @Override
   public void onComplete() {
      this.done = true;
      this.drain();
   }

   /**
    * Copy-on-write removal; it returns at once if the array is empty, which includes TERMINATED,
    * or if inner is absent. Removing index 1 of 3 copies element 0 and then element 2.
    */
   public final void remove(InnerSubscription inner) {
      while(true) {
         InnerSubscription[] a = (InnerSubscription[])this.subscribers.get();
         int n = a.length;
         if (n == 0) {
            return;
         }

         int j = -1;

         int i;
         for(i = 0; i < n; ++i) {
            if (a[i] == inner) {
               j = i;
               break;
            }
         }

         if (j < 0) {
            break;
         }

         InnerSubscription[] b;
         if (n == 1) {
            b = EMPTY;
         } else {
            b = new InnerSubscription[n - 1];
            System.arraycopy(a, 0, b, 0, j);
            System.arraycopy(a, j + 1, b, j, n - j - 1);
         }

         AtomicReference subs = this.subscribers;
         boolean swapped;
         do {
            if (subs.compareAndSet(a, b)) {
               swapped = true;
               break;
            }

            if (subs.get() != a) {
               swapped = false;
               break;
            }
         } while(true);

         if (swapped) {
            return;
         }
      }

      return;
   }

   public final void drain() {
      // missed counts the drain requests this pass has to absorb before it may exit.
      if (this.wip.getAndIncrement() == 0) {
         AtomicReference s = this.subscribers;
         int c = this.consumed;
         int lim = this.limit;
         int fm = this.sourceMode;
            int missed = 1;
            outer:
            while (true) {
                SimpleQueue q = this.queue;
                // No queue exists until upstream subscribes or prepareQueue runs, so there is
                // nothing to emit yet.
                if (q != null) {
                  InnerSubscription[] a = (InnerSubscription[])s.get();
                  int n = a.length;
                  if (n != 0) {
                     // r becomes the smallest outstanding demand (requested minus emitted) among
                     // live subscribers; demands of 5 and 2 give 2. If every subscriber is
                     // cancelled, r stays -1 and nothing is emitted.
                     long r = -1L;

                     for (InnerSubscription inner : a) {
                        long ir = inner.get();
                        if (ir >= 0L) {
                           if (r == -1L) {
                              r = ir - inner.emitted;
                           } else {
                              r = Math.min(r, ir - inner.emitted);
                           }
                        }
                     }

                     while (r > 0L) {
                        InnerSubscription[] b = (InnerSubscription[]) s.get();
                        if (b == TERMINATED) {
                           q.clear();
                           return;
                        }

                        // The subscriber set changed; start over without leaving the drain loop.
                        if (a != b) {
                           continue outer;
                        }

                        // done is read before poll, so completion happens only when done was
                        // already set and the poll then found nothing; an item arriving in between
                        // is not lost.
                        boolean d = this.done;
                        Object t;
                        try {
                           t = q.poll();
                        } catch (Throwable pollError) {
                           // A failing poll counts as an upstream error: upstream is cancelled,
                           // the error is stored, and the stream terminates on this pass.
                           Closer.throwIfFatal(pollError);
                           SubscriptionHelper.cancel(this.upstream);
                           this.error = pollError;
                           this.done = true;
                           t = null;
                           d = true;
                        }

                        boolean empty = t == null;
                        if (d && empty) {
                           Throwable ex = this.error;
                           if (ex != null) {
                              // getAndSet(TERMINATED) delivers the terminal signal once, and later
                              // subscribers then take the terminal branch in subscribeActual.
                              for (InnerSubscription inner : (InnerSubscription[]) s.getAndSet(TERMINATED)) {
                                 if (inner.get() != CANCELLED) {
                                    inner.downstream.onError(ex);
                                 }
                              }
                           } else {
                              for (InnerSubscription inner : (InnerSubscription[]) s.getAndSet(TERMINATED)) {
                                 if (inner.get() != CANCELLED) {
                                    inner.downstream.onComplete();
                                 }
                              }
                           }

                           return;
                        }

                        if (empty) {
                           break;
                        }

                        // Each non-cancelled subscriber in the snapshot receives the item and
                        // counts it as emitted.
                        for (InnerSubscription inner : a) {
                           if (inner.get() != CANCELLED) {
                              ++inner.emitted;
                              inner.downstream.onNext(t);
                           }
                        }

                        --r;
                        // Outside sync fusion, every lim items request lim more; in sync mode the
                        // whole input is already in the queue.
                        if (fm != 1 && ++c == lim) {
                           c = 0;
                           Subscription u = (Subscription) this.upstream.get();
                           u.request(lim);
                        }
                     }

                     // With no demand left, termination can still be signalled once the queue is
                     // empty, because terminal signals need no demand.
                     if (r == 0L) {
                        InnerSubscription[] b = (InnerSubscription[]) s.get();
                        if (b == TERMINATED) {
                           q.clear();
                           return;
                        }

                        if (a != b) {
                           // This unlabeled continue restarts the outer loop, the same as the
                           // labeled continue above.
                           continue;
                        }

                        if (this.done && q.isEmpty()) {
                           Throwable ex = this.error;
                           if (ex != null) {
                              for (InnerSubscription inner : (InnerSubscription[]) s.getAndSet(TERMINATED)) {
                                 if (inner.get() != CANCELLED) {
                                    inner.downstream.onError(ex);
                                 }
                              }
                           } else {
                              for (InnerSubscription inner : (InnerSubscription[]) s.getAndSet(TERMINATED)) {
                                 if (inner.get() != CANCELLED) {
                                    inner.downstream.onComplete();
                                 }
                              }
                           }

                           return;
                        }
                     }
                  }
               }

               // The local counter is written back so that the next drain keeps counting toward
               // lim.
               this.consumed = c;

               // Subtracts the requests handled so far; a nonzero result means more arrived during
               // the pass, so the loop runs again.
               missed = this.wip.addAndGet(-missed);
               if (missed == 0) {
                  return;
               }
            }
      }
   }
}
