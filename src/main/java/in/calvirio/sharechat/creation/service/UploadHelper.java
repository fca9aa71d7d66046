package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Helper for the upload steps. */
@Singleton
public final class UploadHelper {
    @Inject
    public UploadHelper() {
    }
}
