/*
 * Asset loader whose get always returns the shared DefaultLensConfig instance.
 */
package app.lens2;

public final class DefaultValueSupplier extends LensFunctionBase implements AssetLoader {
  public DefaultValueSupplier() {
    super(0);
  }

  @Override
  public final Object get() {
    return DefaultLensConfig.INSTANCE;
  }
}
