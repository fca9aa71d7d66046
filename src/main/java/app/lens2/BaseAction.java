/*
 * newBuilderForType asks dynamicMethod for NEW_BUILDER, so subclasses supply builder creation
 * through that single dispatch method.
 */
package app.lens2;

/** The lens event messages' base under another name. */
public abstract class BaseAction extends GeneratedMessageLite {
    public abstract Object dynamicMethod(MethodToInvoke method);

    public final Object newBuilderForType() {
        return dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }
}
