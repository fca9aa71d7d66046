/*
 * Holds one integer kind and nothing else; no behaviour is attached here.
 */
package app.lens2;

/** A function of the recorder's streams (kind tells which). */
public final class MultiFunction {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }
}
