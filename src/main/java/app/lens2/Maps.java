/*
 * Builds an insertion-ordered map from the pairs. A later pair with an equal first replaces the
 * earlier value but keeps the earlier position.
 */
package app.lens2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps made from pairs. */
public final class Maps {
    private Maps() {
    }

    public static Map<Object, Object> of(ValuePair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
