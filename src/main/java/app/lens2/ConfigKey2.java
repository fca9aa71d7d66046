/*
 * Describes one key: getFlags gives a raw EnumSet of permissions and getDelegate the typed
 * ConfigurationKey behind it.
 */
package app.lens2;

import java.util.EnumSet;

/** A configuration key of the lens core: its name, flags and the typed key it stands for. */
public interface ConfigKey2 {
    EnumSet getFlags();

    ConfigurationKey getDelegate();

    String getName();
}
