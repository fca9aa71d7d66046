/*
 * An immutable pair of a tag and a value, both of any type.
 */
package app.lens2;

/** A value with its tag. */
public final class TaggedPair {
    public final Object tag;
    public final Object value;

    public TaggedPair(Object tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
