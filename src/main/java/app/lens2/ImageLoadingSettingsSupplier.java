/*
 * Holds only an integer kind, fixed at construction; nothing here reads or interprets it.
 */
package app.lens2;

/** A supplier of the lens image settings (kind tells which). */
public final class ImageLoadingSettingsSupplier {
    public final int kind;

    public ImageLoadingSettingsSupplier(int kind) {
        this.kind = kind;
    }
}
