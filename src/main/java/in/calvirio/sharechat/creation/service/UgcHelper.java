/*
 * An empty class that can be injected, with one shared instance per singleton component.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Helper for user-generated content uploads. */
@Singleton
public final class UgcHelper {
    @Inject
    public UgcHelper() {
    }
}
