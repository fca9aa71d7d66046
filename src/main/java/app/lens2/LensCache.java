/*
 * A concurrent map keyed by address; ConcurrentHashMap rejects null keys and null values.
 */
package app.lens2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cached lens resources by address. */
public final class LensCache {
    public final Map<String, Object> entries = new ConcurrentHashMap<>();
}
