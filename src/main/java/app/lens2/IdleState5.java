/*
 * Holds the kind of a lens link that can be opened, set once when the link is built.
 */
package app.lens2;

/** A lens link that can be opened, of its kind. */
public final class IdleState5 {
    public final LinkKind kind;

    public IdleState5(LinkKind kind) {
        this.kind = kind;
    }
}
