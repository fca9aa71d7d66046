/*
 * Asset loader whose get always returns the shared EmptyValue instance.
 */
package app.lens2;

public final class EmptySupplier extends LensFunctionBase implements AssetLoader {

  public EmptySupplier() {
    super(0);
  }

  @Override
  public final Object get() {
    return EmptyValue.INSTANCE;
  }
}
