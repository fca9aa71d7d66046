/*
 * Each v0 call returns a fresh em2; the builder keeps no state.
 */
package app.lens2;

/** Builder of the lens engine's configuration; v0 builds it. */
public final class u86 {
    public em2 v0() {
        return new em2();
    }
}
