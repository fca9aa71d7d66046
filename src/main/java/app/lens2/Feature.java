/*
 * LENSES is the only feature a configuration key can name.
 */
package app.lens2;

/** The product feature a configuration key belongs to. */
public enum Feature {
    LENSES
}
