/*
 * Immutable pair of a ValueType and a default value, both fixed at construction.
 */
package app.lens2;

/** A typed configuration key with its default value. */
public final class ConfigurationKey {
    public final ValueType type;
    public final Object defaultValue;

    public ConfigurationKey(ValueType type, Object defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }
}
