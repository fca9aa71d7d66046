/*
 * Shared singleton of DisposableBase that adds no members.
 */
package app.lens2;

public final class NoOp2 extends DisposableBase {
    public static final NoOp2 INSTANCE = new NoOp2();
}
