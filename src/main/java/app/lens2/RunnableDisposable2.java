package app.lens2;

/**
 * Disposable handle over a Runnable; accept runs the given delegate, which must be a Runnable, and
 * toString shows the disposed state and the held value.
 */
public final class RunnableDisposable2 extends CallHandle {
   public RunnableDisposable2( Runnable runnable) {
      super(runnable);
   }

   @Override
   public void accept( Object delegate) {
      ((Runnable)delegate).run();
   }

   @Override
   public String toString() {
      return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + String.valueOf((Object) this.get()) + ')';
   }
}
