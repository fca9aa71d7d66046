package maps;

import java.util.Map;

/** Stand-in: kotlin.collections.MapsKt under a renamed name; hands on to the real empty map. */
public final class EmptyMaps {
    private EmptyMaps() {
    }

    public static <K, V> Map<K, V> emptyMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
