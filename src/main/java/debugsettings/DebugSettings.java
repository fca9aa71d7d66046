/*
 * Exposes one shared Settings instance with nothing in it; the private constructor keeps
 * DebugSettings from being created.
 */
package debugsettings;

/** The debug settings screen's entry; release builds open nothing. */
public final class DebugSettings {
    public static final Settings INSTANCE = new Settings();

    private DebugSettings() {
    }

    /** The settings of a release build: there are none to show. */
    public static final class Settings {
    }
}
