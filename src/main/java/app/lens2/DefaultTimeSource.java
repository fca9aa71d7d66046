package app.lens2;

/**
 * Subclass of LensStateBase built from the default ConnectivityMessage instance.
 */
public final class DefaultTimeSource extends LensStateBase {
   public DefaultTimeSource() {
      super(ConnectivityMessage.getDefaultInstance());
   }
}
