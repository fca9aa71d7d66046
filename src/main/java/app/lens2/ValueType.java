/*
 * STRING is the only type defined.
 */
package app.lens2;

/** The type of a configuration value. */
public enum ValueType {
    STRING
}
