/*
 * Subclasses answer dynamicMethod; createBuilder is only the NEW_BUILDER request routed through
 * it.
 */
package app.lens2;

/** The lens event messages' base under another name. */
public abstract class LiteMessage extends GeneratedMessageLite {
    public abstract Object dynamicMethod(MessageMethod method);

    public final Object createBuilder() {
        return dynamicMethod(MessageMethod.NEW_BUILDER);
    }
}
