/*
 * Holds a version and a properties map. DEFAULT is built at class load from a builder whose empty
 * map is wrapped with Collections.unmodifiableMap, so writes through that wrapper throw
 * UnsupportedOperationException.
 */
package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ConfigHolder {
    public static final ConfigHolder DEFAULT;

    static {
        PostRepository builder = new PostRepository();
        builder.setProperties(new HashMap<>());
        builder.setProperties(Collections.unmodifiableMap(builder.getProperties()));
        DEFAULT = builder.build();
    }

    public abstract Integer getVersion();

    public abstract Map getProperties();
}
