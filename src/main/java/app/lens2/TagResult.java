/*
 * A result holding only a tag string, fixed at construction.
 */
package app.lens2;

/** A result that carries only its tag. */
public final class TagResult extends AbstractLensResult2 {
    public final String tag;

    public TagResult(String tag) {
        this.tag = tag;
    }
}
