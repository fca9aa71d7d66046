/*
 * Only the kind number tells one supplier from another.
 */
package app.lens2;

/** A supplier of the lens image settings (kind tells which). */
public final class SwitchableSupplier {
    public final int kind;

    public SwitchableSupplier(int kind) {
        this.kind = kind;
    }
}
