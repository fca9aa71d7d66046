/*
 * A shared registry from message class to its default instance. The ConcurrentHashMap allows
 * concurrent registration and rejects null keys or values, and a second registration for a class
 * replaces the first.
 */
package app.lens2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the lens event messages (protobuf-lite messages): keeps each message class's default instance. */
public abstract class GeneratedMessageLite {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}
