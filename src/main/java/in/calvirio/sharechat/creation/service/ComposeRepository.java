package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The compose (draft) repository the upload service holds. */
@Singleton
public final class ComposeRepository {
    @Inject
    public ComposeRepository() {
    }
}
