/*
 * Builds a ConfigHolder in two steps: setProperties records a non-null map, then build snapshots
 * the current version and map into an anonymous holder.
 */
package config;

import java.util.Map;

/**
 * Builder of ConfigHolder: holds the properties map until build() freezes it into a ConfigHolder.
 */
public final class PostRepository {
    private Integer version;
    private Map properties;

    public PostRepository setProperties(Map properties) {
        if (properties == null) {
            throw new NullPointerException("Null properties");
        }
        this.properties = properties;
        return this;
    }

    public Map getProperties() {
        if (properties == null) {
            throw new IllegalStateException("Property \"properties\" has not been set");
        }
        return properties;
    }

    /**
     * Reads both fields into locals first, so later setProperties calls on this builder leave
     * holders that were already built unchanged; the map itself is shared with the caller, not
     * copied.
     */
    public ConfigHolder build() {
        final Integer builtVersion = version;
        // Throws IllegalStateException when setProperties was never called on this builder.
        final Map builtProperties = getProperties();
        return new ConfigHolder() {
            @Override
            public Integer getVersion() {
                return builtVersion;
            }

            @Override
            public Map getProperties() {
                return builtProperties;
            }
        };
    }
}
