/*
 * Carries an integer kind set once; no behaviour is attached to it here.
 */
package app.lens2;

/** A function of the lens streams (kind tells which). */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
