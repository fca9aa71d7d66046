/*
 * Disposable that accepts only one upstream handle, held in an atomic reference. Any later handle
 * is disposed, and a double-subscription error is reported unless this was already disposed.
 */
package app.lens2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SingleUseDisposable implements SubscriptionSink, DisposableHandle {
   public final AtomicReference resource = new AtomicReference<>();

   @Override
   public final void setNext(DisposableHandle d) {
      AtomicReference field = this.resource;
      Class targetClass = getClass();
      Objects.requireNonNull(d, "next is null");
      boolean isValid;
      while (true) {
         // The compare-and-set from null installs the first handle. If the slot already holds
         // another handle or DISPOSED, the loop stops and the new handle is rejected.
         if (field.compareAndSet(null, d)) {
            isValid = true;
            break;
         }
         if (field.get() != null) {
            isValid = false;
            break;
         }
      }

      if (!isValid) {
         // A rejected handle is always disposed. The error is raised only when this was not
         // disposed first, so a setNext that comes after dispose is silent.
         d.dispose();
         if (field.get() != DisposalState.DISPOSED) {
            String className = targetClass.getName();
            HashUtils.onError(new DoubleSubscriptionError("It is not allowed to subscribe with a(n) " + className + " multiple times. Please create a fresh instance of " + className + " and subscribe that to the target source instead."));
         }
      }
   }

   @Override
   public final void dispose() {
      DisposalState.dispose(resource);
   }

   @Override
   public final boolean isDisposed() {
      if (resource.get() == DisposalState.DISPOSED) {
         return true;
      }
      return false;
   }
}
