/*
 * Copies the given map into a LinkedHashMap, which keeps its order, and wraps it read-only, so
 * later changes to the caller's map don't show.
 */
package app.lens2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The headers of a lens remote call, fixed when made. */
public final class Headers {
    public final Map<String, String> values;

    public Headers(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
