/*
 * Non-instantiable holder of the Flag enum and READ_ONLY, the set containing READ alone.
 */
package app.lens2;

import java.util.EnumSet;

/** What may be done with a configuration key's value. */
public final class ConfigFlags {
    public enum Flag {
        READ, WRITE
    }

    public static final EnumSet<Flag> READ_ONLY = EnumSet.of(Flag.READ);

    private ConfigFlags() {
    }
}
