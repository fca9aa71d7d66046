/*
 * Three concurrent collections that are shared across threads: a set of pending requests and two
 * maps keyed by request or by filter. All are backed by ConcurrentHashMap, so none of them accepts
 * null.
 */
package app.lens2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A lens session's requests: those pending, the content uri found for each filter, and what each request loaded. */
public final class LensSessionManager {
    public final Set<Object> pending = ConcurrentHashMap.newKeySet();
    public final Map<Object, Object> uris = new ConcurrentHashMap<>();
    public final Map<Object, Object> loaded = new ConcurrentHashMap<>();
}
