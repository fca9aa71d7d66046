/*
 * Holds the registry it is created with; the nested interface returns a Closeable as the handle
 * for undoing a registration.
 */
package app.lens2;

import java.io.Closeable;

/** A source registered with a registry while its stream is subscribed. */
public final class RegistrationSource {
    /** Registers sources; closing what it gives unregisters. */
    public interface Registry {
        Closeable register(RegistrationSource source);
    }

    public final Registry registry;

    public RegistrationSource(Registry registry) {
        this.registry = registry;
    }
}
