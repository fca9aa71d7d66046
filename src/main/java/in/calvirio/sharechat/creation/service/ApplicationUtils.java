package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide helpers the upload service holds. */
@Singleton
public final class ApplicationUtils {
    @Inject
    public ApplicationUtils() {
    }
}
