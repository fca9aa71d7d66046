/*
 * Base for lite messages: subclasses answer e for each kl0_2 request, and h registers a type's
 * default instance with the runtime.
 */
package app.lens2;

/** The lens event messages' base under a minified name (e: the dynamic method, h: register the default instance). */
public abstract class tw0_2 extends GeneratedMessageLite {
    public abstract Object e(kl0_2 method);

    public static void h(Class<?> type, tw0_2 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
