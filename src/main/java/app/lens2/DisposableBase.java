/*
 * Holds nothing to release: d does nothing and s always answers true.
 */
package app.lens2;

/** A disposable that is always disposed (nothing to release). */
public abstract class DisposableBase implements gd_2 {
    @Override
    public void d() {
    }

    @Override
    public boolean s() {
        return true;
    }
}
