/*
 * Abstract base type with no members; it adds no state or behavior.
 */
package config;

public abstract class ConfigBase {
}
