/*
 * Holds a kind number and two signals, all final and set once; the class has no methods, so it
 * only carries these values.
 */
package app.lens2;

/** Maps the upstream's values with the translucency and colour spec signals (kind tells how). */
public final class ColorSpecMapper {
    public final int kind;
    public final fl3 translucentHolderSignal;
    public final fl3 colorSpecSignal;

    public ColorSpecMapper(int kind, fl3 translucentHolderSignal, fl3 colorSpecSignal) {
        this.kind = kind;
        this.translucentHolderSignal = translucentHolderSignal;
        this.colorSpecSignal = colorSpecSignal;
    }
}
