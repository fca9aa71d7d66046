/*
 * Connects an instrumentation use case to a console. build subscribes the console to the use
 * case's stream, with each item mapped by a ResultMapper that wraps a LensCoreTask bound to this
 * controller. asStream exposes this controller as an emitter-backed Observable. All four
 * constructor arguments are checked for null.
 */
package app.lens2;

public final class InstrumentationController implements InstrumentationApi {
   public final InstrumentationUseCase useCase;
   public final InstrumentationConsole console;
   public final EffectSource serializationSupplier;
   public final String userAgent;

   public final LensCoreTask callback;

   public InstrumentationController(InstrumentationUseCase useCase, InstrumentationConsole console, EffectSource serializationSupplier, String userAgent) {
      super();
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(useCase, "instrumentationUseCase");
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(console, "instrumentationConsole");
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(serializationSupplier, "serializationHelperSupplier");
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(userAgent, "userAgent");
      this.useCase = useCase;
      this.console = console;
      this.serializationSupplier = serializationSupplier;
      this.userAgent = userAgent;
      // The callback is created once per controller, and every build call shares it.
      this.callback = new LensCoreTask(this, 0);
   }

   @Override
   public Disposable build() {
      // Casts useCase to InstrumentationUseCaseImpl, so another implementation fails with
      // ClassCastException. The returned Disposable ends that subscription.
      return ((InstrumentationUseCaseImpl) useCase).observe().map(new ResultMapper(5, callback)).subscribe(console);
   }

   @Override
   public Observable asStream() {
      return CoreUtils.createFromEmitter(this);
   }
}
