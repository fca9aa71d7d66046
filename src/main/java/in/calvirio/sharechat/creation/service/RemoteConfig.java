/*
 * An empty singleton that the injector builds once and hands to every class that asks for it.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The remote configuration the upload service reads. */
@Singleton
public final class RemoteConfig {
    @Inject
    public RemoteConfig() {
    }
}
