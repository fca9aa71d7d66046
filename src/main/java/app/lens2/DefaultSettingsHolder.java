/*
 * Singleton BaseEmitter state; private construction keeps INSTANCE unique, and toString returns
 * its class name for logs.
 */
package app.lens2;

/** The state once started, before any ready event. */
public final class DefaultSettingsHolder extends BaseEmitter {
    public static final DefaultSettingsHolder INSTANCE = new DefaultSettingsHolder();

    private DefaultSettingsHolder() {
    }

    @Override
    public String toString() {
        return "DefaultSettingsHolder";
    }
}
