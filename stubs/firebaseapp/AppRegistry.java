package firebaseapp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: FirebaseApp under a renamed name; hands out one instance of each component asked for. */
public final class AppRegistry {
    private static final AppRegistry instance = new AppRegistry();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static AppRegistry getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) components.computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
