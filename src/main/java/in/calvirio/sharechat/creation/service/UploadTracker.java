package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Tracks the progress of uploads. */
@Singleton
public final class UploadTracker {
    @Inject
    public UploadTracker() {
    }
}
