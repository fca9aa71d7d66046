/*
 * Queue view over a Subscriber. clear, isEmpty and poll go straight to its queue, isDone reads its
 * done flag, and drain ends the subscriber. All state lives on the shared Subscriber.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscription extends AtomicQueueBase {
   public final Subscriber source;

   public QueueSubscription(Subscriber source) {
      this.source = source;
   }

   @Override
   public final void clear() {
      this.source.queue.clear();
   }

   @Override
   public final void drain() {
      Subscriber subscriber;
      Runnable runnable;
      // The first call sets done; later calls that see done set return at once.
      if (!this.source.done) {
         subscriber = this.source;
         subscriber.done = true;
         subscriber = this.source;
         // The pending callback is removed from the reference before it runs, so two racing calls
         // here cannot both run it.
         runnable = (Runnable)subscriber.pending.get();
         if (runnable != null) {
            AtomicReference pending = subscriber.pending;

            boolean claimed;
            // Take the pending callback only if no one else swapped it first.
            while(true) {
               if (pending.compareAndSet(runnable, (Object)null)) {
                  claimed = true;
                  break;
               }

               if (pending.get() != runnable) {
                  claimed = false;
                  break;
               }
            }

            if (claimed) {
               runnable.run();
            }
         }

         // actual is cleared before the wip check, and again when this call raises wip from 0.
         // Only that call clears the queue, and it leaves the queue alone when output fusion is
         // on.
         this.source.actual.lazySet(null);
         if (this.source.wip.getAndIncrement() == 0) {
            this.source.actual.lazySet(null);
            subscriber = this.source;
            if (!subscriber.outputFused) {
               subscriber.queue.clear();
            }
         }
      }
   }

   @Override
   public final boolean isDone() {
      return this.source.done;
   }

   @Override
   public final boolean isEmpty() {
      return this.source.queue.isEmpty();
   }

   @Override
   public final Object poll() {
      return this.source.queue.poll();
   }

   @Override
   public final int requestFusion(int mode) {
      // Only bit 2 is honoured: mode 3 returns 2 and turns output fusion on, while mode 1 returns
      // 0 and leaves it off.
      if ((mode & 2) != 0) {
         this.source.outputFused = true;
         return 2;
      } else {
         return 0;
      }
   }
}
